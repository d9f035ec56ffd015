/*
 * Wraps the intro screen's view tree, giving typed access to its ConstraintLayout root and five
 * child views found by ID. The inflate overloads build the tree unattached, optionally add it to a
 * parent, then pass it to bind; bind also works on a tree that already exists. bind checks the IDs
 * in a fixed order and either returns a binding with every field set or throws naming the first ID
 * it could not find.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.wellalix.sciencenews.R;

/**
 * ViewBinding for the activity_app_intro.xml layout.
 */
public final class ActivityAppIntroBinding implements ViewBinding {

    // 1. Root View: The main container.
    private final ConstraintLayout rootView;

    // 2. View Fields: Views bound by ID.
    @NonNull
    public final Button btnGetStarted;
    /**
     * btnSkip and btnStartTrial are TextView fields, so the views under those IDs must be
     * TextViews or subclasses of it.
     */
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final TextView btnStartTrial;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final ViewPager slideViewPager;

    // 3. Constructor: Takes all the views.
    private ActivityAppIntroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnGetStarted,
            @NonNull TextView btnSkip,
            @NonNull TextView btnStartTrial,
            @NonNull LinearLayout indicatorLayout,
            @NonNull ViewPager slideViewPager) {
        // Only bind calls this private constructor, and only after every child lookup succeeded,
        // so none of these final fields is null.
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.btnSkip = btnSkip;
        this.btnStartTrial = btnStartTrial;
        this.indicatorLayout = indicatorLayout;
        this.slideViewPager = slideViewPager;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent because of the addView call below; passing
        // parent here with attachToRoot false lets the inflater give the root layout params suited
        // to that parent.
        View root = inflater.inflate(R.layout.activity_app_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns the views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityAppIntroBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block and is set before each lookup, so after a break it
        // still holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.btnGetStarted;
            // The lookup's return type is inferred from the variable, so a view with this ID that
            // is not a Button fails with ClassCastException here rather than the missing-view
            // error.
            Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.btnStartTrial;
            TextView btnStartTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTrial == null) {
                break missingId;
            }

            id = R.id.indicator_layout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.slideViewPager;
            ViewPager slideViewPager = ViewBindings.findChildViewById(rootView, id);
            if (slideViewPager == null) {
                break missingId;
            }

            return new ActivityAppIntroBinding((ConstraintLayout) rootView, btnGetStarted, btnSkip,
                    btnStartTrial, indicatorLayout, slideViewPager);
        }
        // Example: if btnGetStarted is found but btnSkip is not, id still holds R.id.btnSkip and
        // the message ends in id/btnSkip; the last three IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
