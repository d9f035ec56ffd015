/*
 * Gson maps the notification_title and notification_url keys onto read-only fields, and a key that
 * is absent stays null.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

/** The content of one pushed notification, looked up by its post id. */
public class NotificationContent {
    @SerializedName("notification_title")
    private String notificationTitle;
    @SerializedName("notification_url")
    private String notificationUrl;

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }
}
