/*
 * Binds the views of the activity_notification_loader layout, which holds a WebView, a progress
 * bar, a toolbar and two containers, to typed fields. Either inflate overload builds the view tree
 * and passes its root to bind, or a caller with an existing tree calls bind directly. bind looks
 * up six descendants in a fixed order and takes the root itself as coordinatorLayout, creating an
 * instance only when all six are found. A missing view, or a root that is not a CoordinatorLayout,
 * makes bind throw instead of returning a partial binding.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityNotificationLoaderBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it, and it is the same object held in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerContainerNotificationLoader;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout newsTopAdContainerUrlLoader;

  @NonNull
  public final ProgressBar notificationLoaderProgressbar;

  @NonNull
  public final MaterialToolbar notificationLoaderToolbar;

  @NonNull
  public final WebView notificationLoaderWebView;

  private ActivityNotificationLoaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bannerContainerNotificationLoader,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout newsTopAdContainerUrlLoader,
      @NonNull ProgressBar notificationLoaderProgressbar,
      @NonNull MaterialToolbar notificationLoaderToolbar, @NonNull WebView notificationLoaderWebView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainerNotificationLoader = bannerContainerNotificationLoader;
    this.coordinatorLayout = coordinatorLayout;
    this.newsTopAdContainerUrlLoader = newsTopAdContainerUrlLoader;
    this.notificationLoaderProgressbar = notificationLoaderProgressbar;
    this.notificationLoaderToolbar = notificationLoaderToolbar;
    this.notificationLoaderWebView = notificationLoaderWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_loader, parent, false);
    // Attaching separately keeps the value passed to bind the layout root; attachToParent true
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id just tried; only the first missing view in this order is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_container_notification_loader;
      LinearLayout bannerContainerNotificationLoader = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerNotificationLoader == null) {
        break missingId;
      }

      // No id is set for this step; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the last four lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.news_top_ad_container_url_loader;
      LinearLayout newsTopAdContainerUrlLoader = ViewBindings.findChildViewById(rootView, id);
      if (newsTopAdContainerUrlLoader == null) {
        break missingId;
      }

      id = R.id.notificationLoaderProgressbar;
      ProgressBar notificationLoaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationLoaderProgressbar == null) {
        break missingId;
      }

      id = R.id.notificationLoaderToolbar;
      MaterialToolbar notificationLoaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationLoaderToolbar == null) {
        break missingId;
      }

      id = R.id.notificationLoaderWebView;
      WebView notificationLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (notificationLoaderWebView == null) {
        break missingId;
      }

      return new ActivityNotificationLoaderBinding((CoordinatorLayout) rootView, appBar,
          bannerContainerNotificationLoader, coordinatorLayout, newsTopAdContainerUrlLoader,
          notificationLoaderProgressbar, notificationLoaderToolbar, notificationLoaderWebView);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the thrown
    // NullPointerException names the missing view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
