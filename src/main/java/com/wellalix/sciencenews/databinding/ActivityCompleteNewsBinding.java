/*
 * Wraps the complete-news screen's view tree, whose root is a CoordinatorLayout, exposing that
 * root along with an app bar, banner container, progress bar, toolbar and frame container. inflate
 * builds the tree unattached, attaches it on request, and calls bind. bind resolves five IDs in
 * order and throws naming the first one missing. The root is stored twice, as rootView and as
 * completeNewsCoordinatorLayout, so both refer to one object.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * ViewBinding for the activity_complete_news.xml layout.
 */
public final class ActivityCompleteNewsBinding implements ViewBinding {

    // 1. Root View: CoordinatorLayout.
    private final CoordinatorLayout rootView;

    // 2. View Fields: Views bound by ID.
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bannerContainerComplete;
    /**
     * Refers to the same object as rootView; bind takes it from the root, not by an ID lookup.
     */
    @NonNull
    public final CoordinatorLayout completeNewsCoordinatorLayout;
    @NonNull
    public final ProgressBar completeNewsProgressBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FrameLayout webviewContainer;

    // 3. Constructor: Takes all the views.
    private ActivityCompleteNewsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout bannerContainerComplete,
            @NonNull CoordinatorLayout completeNewsCoordinatorLayout,
            @NonNull ProgressBar completeNewsProgressBar,
            @NonNull MaterialToolbar toolbar,
            @NonNull FrameLayout webviewContainer) {
        // Only bind calls this, after all five lookups succeed, passing the root for both rootView
        // and completeNewsCoordinatorLayout.
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerContainerComplete = bannerContainerComplete;
        this.completeNewsCoordinatorLayout = completeNewsCoordinatorLayout;
        this.completeNewsProgressBar = completeNewsProgressBar;
        this.toolbar = toolbar;
        this.webviewContainer = webviewContainer;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout root, the same object as completeNewsCoordinatorLayout.
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityCompleteNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.activity_complete_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns the views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityCompleteNewsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container_complete;
            LinearLayout bannerContainerComplete = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerComplete == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, never the root itself, so
            // the view that is the root is taken by casting rootView instead; no ID is set here,
            // so it can never be the reported missing view, and a root that is not a
            // CoordinatorLayout throws ClassCastException once appBar and the banner are found.
            CoordinatorLayout completeNewsCoordinatorLayout = (CoordinatorLayout) rootView;

            // The ID uses mixed spelling, complete_news_progressBar, while the field is
            // completeNewsProgressBar.
            id = R.id.complete_news_progressBar;
            ProgressBar completeNewsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (completeNewsProgressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A view under this ID that is not a FrameLayout fails with ClassCastException rather
            // than the missing-view error.
            id = R.id.webview_container;
            FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webviewContainer == null) {
                break missingId;
            }

            // The root CoordinatorLayout also serves as completeNewsCoordinatorLayout.
            return new ActivityCompleteNewsBinding(completeNewsCoordinatorLayout, appBar, bannerContainerComplete,
                    completeNewsCoordinatorLayout, completeNewsProgressBar, toolbar, webviewContainer);
        }
        // Example: if the first three lookups succeed and toolbar is missing, id holds
        // R.id.toolbar and the message ends in id/toolbar; webview_container is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
