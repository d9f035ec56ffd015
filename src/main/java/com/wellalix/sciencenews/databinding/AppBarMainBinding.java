/*
 * Holds typed references to the CoordinatorLayout root of the app_bar_main layout and six required
 * views inside it, so callers reach them without their own id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every child by id in a fixed order
 * and only then calls the private constructor, so a binding never exists with one of them missing.
 * Code that already has the inflated tree can call bind directly.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class AppBarMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout bannerContainerMainActivity;

    @NonNull
    public final BottomNavigationView bottomNavView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CoordinatorLayout updateSnackBarLayout;

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull FrameLayout bannerContainerMainActivity,
            @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout fragmentContainer,
            @NonNull MaterialToolbar toolbar, @NonNull CoordinatorLayout updateSnackBarLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerContainerMainActivity = bannerContainerMainActivity;
        this.bottomNavView = bottomNavView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.updateSnackBarLayout = updateSnackBarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root, never
        // the parent, which is what bind needs; attaching is then done by hand, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id on
        // the first view not found. For example, if appBar and banner_container_main_activity
        // resolve but bottomNavView does not, id is R.id.bottomNavView and the later lookups never
        // run.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container_main_activity;
            FrameLayout bannerContainerMainActivity = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerMainActivity == null) {
                break missingId;
            }

            id = R.id.bottomNavView;
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.updateSnackBarLayout;
            CoordinatorLayout updateSnackBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (updateSnackBarLayout == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast fails with ClassCastException
            // if the given root is not a CoordinatorLayout.
            return new AppBarMainBinding((CoordinatorLayout) rootView, appBar,
                    bannerContainerMainActivity, bottomNavView, fragmentContainer, toolbar,
                    updateSnackBarLayout);
        }
        // Converts the numeric id into its resource name so the exception message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
