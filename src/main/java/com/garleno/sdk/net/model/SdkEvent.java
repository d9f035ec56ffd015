package com.garleno.sdk.net.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * Sdk events definers.
 * Contains an enum of possible events that can occur during player lifecycle.
 */
public enum SdkEvent {
    Start("start"),
    FirstQuartile("firstQuartile"),
    MidPoint("midpoint"),
    ThirdQuartile("thirdQuartile"),
    Complete("complete"),
    CreativeView("creativeView"),
    Mute("mute"),
    UnMute("unmute"),
    Resume("resume"),
    Pause("pause"),
    Close("close"),
    Click("click"),
    Skip("skip"),

    Impression("impression"),
    /**
     * Unlike the other names this one starts with a capital letter, and lookups are
     * case-sensitive, so incoming strings must use this exact casing.
     */
    ClickThrough("ClickThrough"),
    Error("error"),

    VerificationNotExecuted("verificationNotExecuted")
    ;
    @NonNull
    private String event;

    SdkEvent(@NonNull String event) {
        this.event = event;
    }

    @NonNull
    public String getEvent() {
        return event;
    }

    /**
     * @return the matching {@link SdkEvent} to the event name argument.
     * Use this in order to convert sdk event strings into SdkEvent enum objects.
     */
    @Nullable
    public static SdkEvent toSdkEvent(@Nullable String eventName) {
        // Exact, case-sensitive match on the event string. A null or unknown name matches nothing
        // and yields null.
        for (SdkEvent event: SdkEvent.values()) {
            if (event.getEvent().equals(eventName)) {
                return event;
            }
        }
        return null;
    }

    @NonNull
    public static HashMap<SdkEvent, List<String>> toSdkEventsMap(@NonNull Map<String, List<String>> map) {
        // Keys with no matching event are dropped, so the result may be smaller than the input or
        // empty. Event strings are all distinct, so no entry overwrites another. Value lists are
        // stored as the same references, not copies.
        HashMap<SdkEvent, List<String>> result = new HashMap<>();
        for (Map.Entry<String, List<String>> entry: map.entrySet()) {
            SdkEvent sdkEvent = toSdkEvent(entry.getKey());
            if (sdkEvent != null) {
                result.put(sdkEvent, entry.getValue());
            }
        }
        return result;
    }
}
