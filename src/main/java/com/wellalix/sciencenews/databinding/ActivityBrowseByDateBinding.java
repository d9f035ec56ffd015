/*
 * Wraps the browse-by-date screen's view tree, exposing its ConstraintLayout root and six child
 * views: an app bar, a toolbar, a banner container, a text-input layout, a dropdown text view and
 * a frame container. inflate builds the tree with attachToRoot false, attaches it only when asked,
 * and passes it to bind. bind finds each ID in a fixed order and throws, naming the first absent
 * ID, instead of returning a partly filled binding.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for the activity_browse_by_date.xml layout.
 */
public final class ActivityBrowseByDateBinding implements ViewBinding {

    // 1. Root View: The main container.
    private final ConstraintLayout rootView;

    // 2. View Fields: Views bound by ID.
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bannerContainerBrowseByDate;
    @NonNull
    public final MaterialToolbar browseByDateToolbar;
    /**
     * categoriesSpinner is an AutoCompleteTextView and spinner is a TextInputLayout; they are two
     * separate IDs, and bind requires both.
     */
    @NonNull
    public final AutoCompleteTextView categoriesSpinner;
    @NonNull
    public final FrameLayout newsLoaderContainerInBrowseByDate;
    /**
     * spinner must be a TextInputLayout or a subclass of it; any other view under this ID fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final TextInputLayout spinner;

    // 3. Constructor: Takes all the views.
    private ActivityBrowseByDateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout bannerContainerBrowseByDate,
            @NonNull MaterialToolbar browseByDateToolbar,
            @NonNull AutoCompleteTextView categoriesSpinner,
            @NonNull FrameLayout newsLoaderContainerInBrowseByDate,
            @NonNull TextInputLayout spinner) {
        // Only bind invokes this constructor, once all six lookups have returned non-null views.
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerContainerBrowseByDate = bannerContainerBrowseByDate;
        this.browseByDateToolbar = browseByDateToolbar;
        this.categoriesSpinner = categoriesSpinner;
        this.newsLoaderContainerInBrowseByDate = newsLoaderContainerInBrowseByDate;
        this.spinner = spinner;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityBrowseByDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller gets a detached root with no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseByDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView below; the parent is passed to
        // inflate only to size the root's layout params.
        View root = inflater.inflate(R.layout.activity_browse_by_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns the views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityBrowseByDateBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so after a break it still holds the one that failed.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Field names do not mirror the ID spelling: this field is
            // bannerContainerBrowseByDate, while the ID is banner_container_browse_by_date.
            id = R.id.banner_container_browse_by_date;
            LinearLayout bannerContainerBrowseByDate = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerBrowseByDate == null) {
                break missingId;
            }

            id = R.id.browse_by_date_toolbar;
            MaterialToolbar browseByDateToolbar = ViewBindings.findChildViewById(rootView, id);
            if (browseByDateToolbar == null) {
                break missingId;
            }

            id = R.id.categoriesSpinner;
            AutoCompleteTextView categoriesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSpinner == null) {
                break missingId;
            }

            // A view under this ID that is not a FrameLayout throws ClassCastException here rather
            // than the missing-view error.
            id = R.id.newsLoaderContainerInBrowseByDate;
            FrameLayout newsLoaderContainerInBrowseByDate = ViewBindings.findChildViewById(rootView, id);
            if (newsLoaderContainerInBrowseByDate == null) {
                break missingId;
            }

            id = R.id.spinner;
            TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameters; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityBrowseByDateBinding((ConstraintLayout) rootView, appBar, bannerContainerBrowseByDate,
                    browseByDateToolbar, categoriesSpinner, newsLoaderContainerInBrowseByDate, spinner);
        }
        // Example: if appBar, the banner and the toolbar are found but categoriesSpinner is not,
        // the message ends in id/categoriesSpinner and the last two IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
