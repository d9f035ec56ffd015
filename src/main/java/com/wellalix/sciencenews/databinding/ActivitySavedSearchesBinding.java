/*
 * Wraps an inflated activity_saved_searches tree whose root is a ConstraintLayout, and exposes its
 * app bar, banner container, a FrameLayout container, a recycler view and a toolbar as final
 * fields. Either inflate method inflates the layout and hands the root to bind, or callers pass an
 * existing root to bind directly. bind finds all five children in a fixed order. One missing child
 * aborts with a NullPointerException that names its id, so a returned instance never holds null
 * views.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivitySavedSearchesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root, so it must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerContainerSavedSearches;

  @NonNull
  public final FrameLayout savedSearchesFragmentContainer;

  @NonNull
  public final RecyclerView savedSearchesRecyclerview;

  @NonNull
  public final MaterialToolbar savedSearchesToolbar;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActivitySavedSearchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bannerContainerSavedSearches,
      @NonNull FrameLayout savedSearchesFragmentContainer,
      @NonNull RecyclerView savedSearchesRecyclerview,
      @NonNull MaterialToolbar savedSearchesToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainerSavedSearches = bannerContainerSavedSearches;
    this.savedSearchesFragmentContainer = savedSearchesFragmentContainer;
    this.savedSearchesRecyclerview = savedSearchesRecyclerview;
    this.savedSearchesToolbar = savedSearchesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the returned view as
    // the layout root. addView below runs only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saved_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedSearchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was missing. Because the checks run in this order, if both the banner container and the
    // toolbar are missing, the banner container's id is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_container_saved_searches;
      LinearLayout bannerContainerSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerSavedSearches == null) {
        break missingId;
      }

      id = R.id.savedSearchesFragmentContainer;
      FrameLayout savedSearchesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.savedSearchesRecyclerview;
      RecyclerView savedSearchesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchesRecyclerview == null) {
        break missingId;
      }

      id = R.id.savedSearchesToolbar;
      MaterialToolbar savedSearchesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchesToolbar == null) {
        break missingId;
      }

      // The cast happens only after all five lookups pass, and a root of another type throws
      // ClassCastException here.
      return new ActivitySavedSearchesBinding((ConstraintLayout) rootView, appBar,
          bannerContainerSavedSearches, savedSearchesFragmentContainer, savedSearchesRecyclerview,
          savedSearchesToolbar);
    }
    // id is the first missing view's id; its resource name makes the message identify the view
    // rather than show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
