/*
 * Binds the app_intro_slider_layout layout: its ConstraintLayout root and three required children,
 * two TextViews and one ImageView. inflate builds the tree and hands the root to bind, which must
 * find all three ids before the private constructor runs.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

public final class AppIntroSliderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView introDescription;

    @NonNull
    public final ImageView introImage;

    @NonNull
    public final TextView introTitle;

    private AppIntroSliderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView introDescription, @NonNull ImageView introImage,
            @NonNull TextView introTitle) {
        this.rootView = rootView;
        this.introDescription = introDescription;
        this.introImage = introImage;
        this.introTitle = introTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppIntroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppIntroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_intro_slider_layout, parent, false);
        // The inflater was told not to attach, so root is the layout's own root; adding it here
        // keeps that, and a null parent with attachToParent true fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppIntroSliderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so after a break it names the first missing view;
        // introDescription is checked first, so a layout missing both introDescription and
        // introTitle reports introDescription.
        missingId: {
            id = R.id.introDescription;
            TextView introDescription = ViewBindings.findChildViewById(rootView, id);
            if (introDescription == null) {
                break missingId;
            }

            id = R.id.introImage;
            ImageView introImage = ViewBindings.findChildViewById(rootView, id);
            if (introImage == null) {
                break missingId;
            }

            id = R.id.introTitle;
            TextView introTitle = ViewBindings.findChildViewById(rootView, id);
            if (introTitle == null) {
                break missingId;
            }

            // Requires the root passed in to be a ConstraintLayout, or the cast throws.
            return new AppIntroSliderLayoutBinding((ConstraintLayout) rootView, introDescription,
                    introImage, introTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
