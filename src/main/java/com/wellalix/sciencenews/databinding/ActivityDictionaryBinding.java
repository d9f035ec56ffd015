/*
 * Wraps the dictionary screen's view tree, a CoordinatorLayout root holding an app bar, banner
 * container, progress bar, recycler view and toolbar. inflate builds the tree with attachToRoot
 * false, adds it to a parent only on request, then calls bind. bind checks the five IDs in order;
 * it returns a binding only when all are present and otherwise throws naming the first absent ID.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * ViewBinding for the activity_dictionary.xml layout.
 */
public final class ActivityDictionaryBinding implements ViewBinding {

    // 1. Root View: CoordinatorLayout.
    private final CoordinatorLayout rootView;

    // 2. View Fields: Views bound by ID.
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bannerContainerDictionary;
    @NonNull
    public final ProgressBar dictionaryProgressbar;
    /**
     * The field is recylerviewDictionary and its ID is recylerview_dictionary; bind uses the ID
     * spelling exactly as declared.
     */
    @NonNull
    public final RecyclerView recylerviewDictionary;
    @NonNull
    public final MaterialToolbar toolbarDictionary;

    // 3. Constructor: Takes all the views.
    private ActivityDictionaryBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout bannerContainerDictionary,
            @NonNull ProgressBar dictionaryProgressbar,
            @NonNull RecyclerView recylerviewDictionary,
            @NonNull MaterialToolbar toolbarDictionary) {
        // Called only from bind, after every child lookup has returned a non-null view.
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerContainerDictionary = bannerContainerDictionary;
        this.dictionaryProgressbar = dictionaryProgressbar;
        this.recylerviewDictionary = recylerviewDictionary;
        this.toolbarDictionary = toolbarDictionary;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is called on it below.
        View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns the views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityDictionaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path can report which ID failed.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container_dictionary;
            LinearLayout bannerContainerDictionary = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerDictionary == null) {
                break missingId;
            }

            id = R.id.dictionaryProgressbar;
            // A view under this ID that is not a ProgressBar throws ClassCastException here
            // instead of the missing-view error.
            ProgressBar dictionaryProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (dictionaryProgressbar == null) {
                break missingId;
            }

            id = R.id.recylerview_dictionary;
            RecyclerView recylerviewDictionary = ViewBindings.findChildViewById(rootView, id);
            if (recylerviewDictionary == null) {
                break missingId;
            }

            id = R.id.toolbar_dictionary;
            MaterialToolbar toolbarDictionary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDictionary == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here, but only once
            // all five lookups succeed.
            return new ActivityDictionaryBinding((CoordinatorLayout) rootView, appBar, bannerContainerDictionary,
                    dictionaryProgressbar, recylerviewDictionary, toolbarDictionary);
        }
        // Example: if appBar and the banner are found but dictionaryProgressbar is not, the
        // message ends in id/dictionaryProgressbar and the remaining two IDs are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
