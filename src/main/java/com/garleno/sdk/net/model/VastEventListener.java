package com.garleno.sdk.net.model;

import androidx.annotation.NonNull;

import com.garleno.sdk.logic.model.VastEvent;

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
    void onVastError(@NonNull Exception exception, @NonNull VastEvent vastEvent);

    @SuppressWarnings("unused")
    /**
     * Report a VAST event.
     * @see VastEvent
     */
    void logEvent(@NonNull VastEvent event);
}
