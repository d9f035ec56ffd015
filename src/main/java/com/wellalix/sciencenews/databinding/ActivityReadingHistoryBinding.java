/*
 * Wraps an inflated activity_reading_history tree, whose root is a ConstraintLayout, and exposes
 * its app bar, banner container, recycler view and toolbar as final fields. Each inflate method
 * inflates the layout and passes the root to bind. bind looks up each required child in a fixed
 * order and either builds the object with all fields non-null or throws a NullPointerException
 * naming the first missing id. readingHistoryParentView is the root itself, not a child.
 */
package com.wellalix.sciencenews.databinding;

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

public final class ActivityReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerContainerReadingHistory;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by a lookup.
   */
  @NonNull
  public final ConstraintLayout readingHistoryParentView;

  @NonNull
  public final RecyclerView readingHistoryRecyclerView;

  @NonNull
  public final MaterialToolbar readingHistoryToolbar;

  private ActivityReadingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bannerContainerReadingHistory,
      @NonNull ConstraintLayout readingHistoryParentView,
      @NonNull RecyclerView readingHistoryRecyclerView, @NonNull MaterialToolbar readingHistoryToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainerReadingHistory = bannerContainerReadingHistory;
    this.readingHistoryParentView = readingHistoryParentView;
    this.readingHistoryRecyclerView = readingHistoryRecyclerView;
    this.readingHistoryToolbar = readingHistoryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the returned
    // root to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's root. attachToParent true needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a failed lookup, id still holds the id just tried, so the message after the block
    // names the first missing view. For example, a missing toolbar leaves id at
    // R.id.readingHistoryToolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_container_reading_history;
      LinearLayout bannerContainerReadingHistory = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerReadingHistory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before the
      // last two lookups run.
      ConstraintLayout readingHistoryParentView = (ConstraintLayout) rootView;

      id = R.id.readingHistoryRecyclerView;
      RecyclerView readingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readingHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.readingHistoryToolbar;
      MaterialToolbar readingHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readingHistoryToolbar == null) {
        break missingId;
      }

      return new ActivityReadingHistoryBinding((ConstraintLayout) rootView, appBar,
          bannerContainerReadingHistory, readingHistoryParentView, readingHistoryRecyclerView,
          readingHistoryToolbar);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
