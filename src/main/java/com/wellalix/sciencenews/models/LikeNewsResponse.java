/*
 * Gson maps only the message key; other keys in the reply are ignored, and a missing one leaves
 * message null.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

/** The server's answer to a like. */
public class LikeNewsResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
