package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/** A view binding for {@link LinearLayout} which provides access to its child views. */
public final class SettingsActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout settings;

    private SettingsActivityBinding(LinearLayout rootView, FrameLayout settings) {
        this.rootView = rootView;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attachment so the parent only supplies layout params during
        // inflation.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        // When attaching, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so the error path can name the missing view.
        missingId: {
            id = R.id.settings;
            // The settings container must be a FrameLayout in the layout, or the cast throws
            // ClassCastException.
            FrameLayout settings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type fails this cast.
            return new SettingsActivityBinding((LinearLayout) rootView, settings);
        }
        // A layout without the settings id fails here with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
