/*
 * Gson fills the list from the "notifications" key, and getNotifications returns that same list,
 * or null when the key is missing.
 */
package com.wellalix.sciencenews.models.recentnotificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The list of recently pushed notifications. */
public class RecentNotification {
    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
