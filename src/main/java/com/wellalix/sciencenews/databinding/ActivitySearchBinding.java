/*
 * Inflates or wraps the activity_search layout and keeps typed references to its banner container,
 * add-to-topics button, recent-search chip group and header, results container and toolbar.
 * Callers use inflate to build a fresh tree or bind on one that already exists; both end in bind,
 * which resolves every child exactly once, so later access needs no lookups. A binding exists only
 * if all six views were found.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.wellalix.sciencenews.R;

/**
 * Binding for the search screen: toolbar, recent-search chips, add-to-topics button, results container and banner.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a CoordinatorLayout, the type bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainerSearch;

  @NonNull
  public final Button btnAddToTopics;

  @NonNull
  public final ChipGroup recentSearchesChipGroup;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final MaterialToolbar toolbarSearch;

  @NonNull
  public final TextView tvRecentSearches;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bannerContainerSearch, @NonNull Button btnAddToTopics, @NonNull ChipGroup recentSearchesChipGroup, @NonNull FrameLayout searchFragmentContainer, @NonNull MaterialToolbar toolbarSearch, @NonNull TextView tvRecentSearches) {
    this.rootView = rootView;
    this.bannerContainerSearch = bannerContainerSearch;
    this.btnAddToTopics = btnAddToTopics;
    this.recentSearchesChipGroup = recentSearchesChipGroup;
    this.searchFragmentContainer = searchFragmentContainer;
    this.toolbarSearch = toolbarSearch;
    this.tvRecentSearches = tvRecentSearches;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent's layout params apply while leaving the actual add to the
    // following check.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks to the code below with id holding that view's id; the lookups run
    // in field order, so if both the banner container and the button were absent the error names
    // banner_container_search.
    missingId: {
      id = R.id.banner_container_search;
      LinearLayout bannerContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerSearch == null) {
        break missingId;
      }

      id = R.id.btnAddToTopics;
      Button btnAddToTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToTopics == null) {
        break missingId;
      }

      id = R.id.recentSearchesChipGroup;
      ChipGroup recentSearchesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesChipGroup == null) {
        break missingId;
      }

      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      MaterialToolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      // All six views were found; the cast requires rootView to be a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, bannerContainerSearch, btnAddToTopics, recentSearchesChipGroup, searchFragmentContainer, toolbarSearch, tvRecentSearches);
    }
    // Turns the failing id into its full resource name for the message, e.g.
    // com.wellalix.sciencenews:id/tvRecentSearches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
