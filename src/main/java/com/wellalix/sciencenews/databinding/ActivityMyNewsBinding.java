/*
 * Binds the views of the activity_my_news layout to typed fields, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind, or
 * a caller with an existing tree calls bind directly. bind looks up ten descendants in a fixed
 * order and builds an instance only once every one is found. The constructor is private, so each
 * instance comes from bind, and its fields are set once and never change. A missing view, or a
 * root that is not a CoordinatorLayout, makes bind throw instead of returning a partial binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.ui.custom.FlipboardTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMyNewsBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it, and bind obtains it by casting the view it
   * was given rather than by looking it up.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerContainerMyNewsActivity;

  @NonNull
  public final Button btnAddToTopics;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout myNewsPostFrameLayout;

  @NonNull
  public final LinearLayout noTopicsLayout;

  /**
   * Typed as the app's own FlipboardTabLayout, so the view under this id must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlipboardTabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoTopics;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bannerContainerMyNewsActivity, @NonNull Button btnAddToTopics,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout myNewsPostFrameLayout,
      @NonNull LinearLayout noTopicsLayout, @NonNull FlipboardTabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNoTopics,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerContainerMyNewsActivity = bannerContainerMyNewsActivity;
    this.btnAddToTopics = btnAddToTopics;
    this.contentLayout = contentLayout;
    this.myNewsPostFrameLayout = myNewsPostFrameLayout;
    this.noTopicsLayout = noTopicsLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNoTopics = tvNoTopics;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_my_news, parent, false);
    // The attach is done separately so that bind always receives the layout root; attachToParent
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id just tried. If several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_container_my_news_activity;
      LinearLayout bannerContainerMyNewsActivity = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerMyNewsActivity == null) {
        break missingId;
      }

      id = R.id.btnAddToTopics;
      Button btnAddToTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToTopics == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.myNewsPostFrameLayout;
      FrameLayout myNewsPostFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myNewsPostFrameLayout == null) {
        break missingId;
      }

      id = R.id.noTopicsLayout;
      LinearLayout noTopicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTopicsLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FlipboardTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoTopics;
      TextView tvNoTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTopics == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ActivityMyNewsBinding((CoordinatorLayout) rootView, appBar,
          bannerContainerMyNewsActivity, btnAddToTopics, contentLayout, myNewsPostFrameLayout,
          noTopicsLayout, tabLayout, toolbar, tvNoTopics, viewPager);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing toolbar
    // is reported by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
