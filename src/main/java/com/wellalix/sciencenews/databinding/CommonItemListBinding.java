/*
 * Binds the common_item_list layout, holding its ConstraintLayout root, a required plain View with
 * id divider and the TextView tvTitle. The inflate overloads feed the new tree to bind, which
 * looks both children up and throws NullPointerException naming the first one missing.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

public final class CommonItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class with this id is accepted by bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvTitle;

    private CommonItemListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_item_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; since the inflater did not attach, this call is the only
            // place root joins parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when divider and tvTitle were both found; the root must be a
            // ConstraintLayout for the cast.
            return new CommonItemListBinding((ConstraintLayout) rootView, divider, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
