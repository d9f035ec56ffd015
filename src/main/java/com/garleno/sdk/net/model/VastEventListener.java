package com.garleno.sdk.net.model;

import androidx.annotation.NonNull;

import com.garleno.sdk.logic.model.b;

/**
 * Callbacks for VAST outcomes. An error reports both the exception and the event passed with it.
 */
public interface VastEventListener {
    /**
     * Notify VAST success.
     */
    void onVastSuccess();

    /**
     * Notify VAST error.
     */
    void onVastError(@NonNull Exception exception, @NonNull b vastEvent);

    @SuppressWarnings("unused")
    /**
     * Report a VAST event.
     * @see b
     */
    void logEvent(@NonNull b event);
}
