/*
 * Wraps the bookmarks screen's view tree, giving typed access to its ConstraintLayout root plus an
 * app bar, toolbar, banner container and recycler view. inflate produces the tree unattached,
 * attaches it on request, and delegates to bind. bind resolves the four IDs in order and throws on
 * the first one it cannot find, so a returned binding never has an empty field.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * ViewBinding for the activity_bookmarks.xml layout.
 */
public final class ActivityBookmarksBinding implements ViewBinding {

    // 1. Root View: The main container.
    private final ConstraintLayout rootView;

    // 2. View Fields: Views bound by ID.
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The field name is camel case, but bind looks it up under R.id.banner_container_bookmarks;
     * renaming one does not rename the other.
     */
    @NonNull
    public final LinearLayout bannerContainerBookmarks;
    @NonNull
    public final RecyclerView bookmarksRecyclerView;
    @NonNull
    public final MaterialToolbar bookmarksToolbar;

    // 3. Constructor: Takes the root view and all bound views.
    private ActivityBookmarksBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout bannerContainerBookmarks,
            @NonNull RecyclerView bookmarksRecyclerView,
            @NonNull MaterialToolbar bookmarksToolbar) {
        // Reached only from bind after every lookup succeeded; the fields hold references into the
        // view tree passed to bind.
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerContainerBookmarks = bannerContainerBookmarks;
        this.bookmarksRecyclerView = bookmarksRecyclerView;
        this.bookmarksToolbar = bookmarksToolbar;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, cast to ConstraintLayout.
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView below throws.
        View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns all views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityBookmarksBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception after the block can name the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container_bookmarks;
            LinearLayout bannerContainerBookmarks = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerBookmarks == null) {
                break missingId;
            }

            id = R.id.bookmarksRecyclerView;
            // A view under this ID that is not a RecyclerView throws ClassCastException here
            // instead of the missing-view error.
            RecyclerView bookmarksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bookmarksRecyclerView == null) {
                break missingId;
            }

            id = R.id.bookmarksToolbar;
            MaterialToolbar bookmarksToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bookmarksToolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all four
            // lookups succeed.
            return new ActivityBookmarksBinding((ConstraintLayout) rootView,
                    appBar,
                    bannerContainerBookmarks,
                    bookmarksRecyclerView,
                    bookmarksToolbar);
        }
        // Example: a root with no children yields null for appBar, so id still holds R.id.appBar
        // and the message ends in id/appBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
