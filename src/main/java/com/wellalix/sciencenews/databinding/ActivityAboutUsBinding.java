package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellalix.sciencenews.R;

/**
 * ViewBinding for the activity_about_us.xml layout.
 *
 * Only the ConstraintLayout root is bound; no child views are bound by ID.
 */
public final class ActivityAboutUsBinding implements ViewBinding {

    // 1. Root View: The main container.
    private final ConstraintLayout rootView;

    // 2. View Field: no child view fields, since no views are bound by ID.

    // 3. Constructor: Root view passed in.
    private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView) {
        // Stored as given; bind() has already cast it to ConstraintLayout, so every binding holds
        // the layout's actual root.
        this.rootView = rootView;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the inflater only uses parent for layout params;
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // If attachToParent is true with a null parent this throws a NullPointerException, so
            // callers passing true must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Since no IDs are bound, this simply returns a new instance.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Explicit check because bind() touches no child views; without it a null root would only
        // surface later, from getRoot().
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Since no views are bound, we return the instance immediately.
        return new ActivityAboutUsBinding((ConstraintLayout) rootView);
    }
}
