package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/** A view binding for {@link LinearLayout} which provides access to its child views. */
public final class TopicsSelectionToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView topicsToolbarTitle;

    private TopicsSelectionToolbarBinding(LinearLayout rootView, TextView topicsToolbarTitle) {
        this.rootView = rootView;
        this.topicsToolbarTitle = topicsToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicsSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicsSelectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params, and attaching happens
        // separately.
        View root = inflater.inflate(R.layout.topics_selection_toolbar, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TopicsSelectionToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends a failed lookup to the shared error path with id still set.
        missingId: {
            id = R.id.topicsToolbarTitle;
            // topicsToolbarTitle must be a TextView in the layout, or the cast throws.
            TextView topicsToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (topicsToolbarTitle == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws ClassCastException.
            return new TopicsSelectionToolbarBinding((LinearLayout) rootView, topicsToolbarTitle);
        }
        // A missing title view makes binding fail, with its resource name given in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
