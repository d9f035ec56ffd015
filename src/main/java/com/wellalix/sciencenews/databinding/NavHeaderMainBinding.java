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
public final class NavHeaderMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;

    private NavHeaderMainBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that its root keeps the parent's
        // layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        // A true attachToParent with a null parent throws here, so callers passing true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before checking it, so on a break the id names the first view
        // that was missing.
        missingId: {
            id = R.id.textView;
            // The lookup only searches below rootView, so the root's own id is never matched.
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new NavHeaderMainBinding((LinearLayout) rootView, textView);
        }
        // The error names the resource of the first missing view, so a layout that drops or
        // renames textView fails loudly when bound rather than later on use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
