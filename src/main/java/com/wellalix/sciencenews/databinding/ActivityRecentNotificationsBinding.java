/*
 * Wraps an inflated activity_recent_notifications tree with a ConstraintLayout root and exposes
 * six of its child views as final fields, among them a recycler view, a progress bar and a
 * toolbar. Callers inflate through either inflate method, both of which end in bind, or call bind
 * on a root they already have. bind looks each child up in a fixed order and constructs the object
 * only once all six are found; otherwise it throws a NullPointerException naming the first id that
 * was not found. No field other than rootView refers to the root.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRecentNotificationsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view it is given, so the root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bannerContainerNotificationsHistory;

  @NonNull
  public final RecyclerView historyRecycleView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final MaterialToolbar recentNotificationToolbar;

  @NonNull
  public final LinearLayout recentNotificationsLinearLayout;

  /**
   * Called only from bind, after every view has been checked for null.
   */
  private ActivityRecentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull LinearLayout bannerContainerNotificationsHistory,
      @NonNull RecyclerView historyRecycleView, @NonNull ProgressBar mProgressBar,
      @NonNull MaterialToolbar recentNotificationToolbar,
      @NonNull LinearLayout recentNotificationsLinearLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerContainerNotificationsHistory = bannerContainerNotificationsHistory;
    this.historyRecycleView = historyRecycleView;
    this.mProgressBar = mProgressBar;
    this.recentNotificationToolbar = recentNotificationToolbar;
    this.recentNotificationsLinearLayout = recentNotificationsLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached by the inflater, so the returned view is
    // the layout root that bind expects. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_recent_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves the id of the failing view in
    // id. The order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_container_notifications_history;
      LinearLayout bannerContainerNotificationsHistory = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerNotificationsHistory == null) {
        break missingId;
      }

      id = R.id.history_recycleView;
      RecyclerView historyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycleView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.recentNotificationToolbar;
      MaterialToolbar recentNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recentNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.recentNotificationsLinearLayout;
      LinearLayout recentNotificationsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentNotificationsLinearLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException, and it does so only after all six lookups pass.
      return new ActivityRecentNotificationsBinding((ConstraintLayout) rootView, appbarLayout,
          bannerContainerNotificationsHistory, historyRecycleView, mProgressBar,
          recentNotificationToolbar, recentNotificationsLinearLayout);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/mProgressBar,
    // which makes the message easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
