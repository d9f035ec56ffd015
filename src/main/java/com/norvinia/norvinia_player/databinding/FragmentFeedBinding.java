/*
 * Binds the fragment_feed layout: a ConstraintLayout root holding an AppToolbar, a
 * PaddingLessProgressBar and an OrientationAwareRecyclerView. Both inflate overloads end in bind.
 * bind finds the three children by id in that order. It then either returns a binding holding them
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.OrientationAwareRecyclerView;
import com.norvinia.base.custom_views.PaddingLessProgressBar;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final OrientationAwareRecyclerView recyclerView;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolbar appToolbar,
      @NonNull PaddingLessProgressBar progressBar,
      @NonNull OrientationAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so no layout params from a parent are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // findViewById searches rootView and all its descendants, so these ids may sit at any depth
    // below the root.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      PaddingLessProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      OrientationAwareRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, after the child checks, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than the missing-id error.
      return new FragmentFeedBinding((ConstraintLayout) rootView, appToolbar, progressBar,
              recyclerView);
    }
    // Reached only through a break, with id holding the last value assigned before it, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
