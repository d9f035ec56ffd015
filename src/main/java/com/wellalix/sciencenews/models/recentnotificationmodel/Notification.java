/*
 * Gson fills one notification's title, image URL and target URL, plus a divider flag. The flag is
 * a primitive, so an entry without "divider" reads as false, while absent strings read as null.
 */
package com.wellalix.sciencenews.models.recentnotificationmodel;

import com.google.gson.annotations.SerializedName;

/** One recently pushed notification. */
public class Notification {
    @SerializedName("notification_title")
    private String notificationTitle;
    @SerializedName("notification_image_url")
    private String notificationImageUrl;
    @SerializedName("notification_url")
    private String notificationUrl;
    @SerializedName("divider")
    private boolean divider;

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public boolean getDivider() {
        return divider;
    }
}
