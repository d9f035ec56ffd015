/*
 * Binds the badge_for_notification_icon layout, exposing its FrameLayout root, the ImageView
 * notificationIcon and the FrameLayout tvBadgeCounter. bind resolves both children by id and
 * throws if either is absent, so every field of a returned binding is non-null.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

public final class BadgeForNotificationIconBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView notificationIcon;

    /**
     * Typed as FrameLayout; if the view with this id is another type, the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout tvBadgeCounter;

    private BadgeForNotificationIconBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView notificationIcon, @NonNull FrameLayout tvBadgeCounter) {
        this.rootView = rootView;
        this.notificationIcon = notificationIcon;
        this.tvBadgeCounter = tvBadgeCounter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeForNotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeForNotificationIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params while the call still
        // returns the layout's root; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.badge_for_notification_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeForNotificationIconBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run notificationIcon first, then tvBadgeCounter; because id is set before each,
        // the thrown message names the first one missing.
        missingId: {
            id = R.id.notificationIcon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = R.id.tvBadgeCounter;
            FrameLayout tvBadgeCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeCounter == null) {
                break missingId;
            }

            return new BadgeForNotificationIconBinding((FrameLayout) rootView, notificationIcon,
                    tvBadgeCounter);
        }
        // getResourceName turns the int id left by the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
