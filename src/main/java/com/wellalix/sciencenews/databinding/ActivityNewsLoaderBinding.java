/*
 * Binds the views of the activity_news_loader layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind, or a caller with an existing tree calls bind directly. bind looks up eleven descendants in
 * a fixed order and also takes the root itself as coordinatorLayout, building an instance only
 * when every lookup succeeds. The private constructor means each instance comes from bind, with
 * fields set once and never changed. A missing view, or a root that is not a CoordinatorLayout,
 * makes bind throw instead of returning a partial binding.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityNewsLoaderBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it, and it is the same object held in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerContainerNewsLoader;

  @NonNull
  public final Button btnReadFullArticle;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollViewNewsLoader;

  @NonNull
  public final LinearLayout newsEndNativeAdContainer;

  @NonNull
  public final MaterialToolbar newsLoaderToolbar;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final FrameLayout relatedPostsContainerNewsloader;

  @NonNull
  public final TextView tvSourceDomainName;

  private ActivityNewsLoaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull FrameLayout bannerContainerNewsLoader, @NonNull Button btnReadFullArticle,
      @NonNull LinearLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollViewNewsLoader,
      @NonNull LinearLayout newsEndNativeAdContainer, @NonNull MaterialToolbar newsLoaderToolbar,
      @NonNull TextView postTitle, @NonNull FrameLayout relatedPostsContainerNewsloader,
      @NonNull TextView tvSourceDomainName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.bannerContainerNewsLoader = bannerContainerNewsLoader;
    this.btnReadFullArticle = btnReadFullArticle;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollViewNewsLoader = nestedScrollViewNewsLoader;
    this.newsEndNativeAdContainer = newsEndNativeAdContainer;
    this.newsLoaderToolbar = newsLoaderToolbar;
    this.postTitle = postTitle;
    this.relatedPostsContainerNewsloader = relatedPostsContainerNewsloader;
    this.tvSourceDomainName = tvSourceDomainName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_loader, parent, false);
    // Attaching here instead of in inflate keeps the value passed to bind the layout root;
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id just tried. When several views are missing, only the first in this order is
    // reported, so reordering the lookups changes which name appears in the error.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner_container_news_loader;
      FrameLayout bannerContainerNewsLoader = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerNewsLoader == null) {
        break missingId;
      }

      id = R.id.btnReadFullArticle;
      Button btnReadFullArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFullArticle == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No id is set for this step, so it cannot reach the error path; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead, before the remaining five
      // lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollViewNewsLoader;
      NestedScrollView nestedScrollViewNewsLoader = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewNewsLoader == null) {
        break missingId;
      }

      id = R.id.news_end_native_ad_container;
      LinearLayout newsEndNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsEndNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.news_loader_toolbar;
      MaterialToolbar newsLoaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsLoaderToolbar == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.related_posts_container_newsloader;
      FrameLayout relatedPostsContainerNewsloader = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostsContainerNewsloader == null) {
        break missingId;
      }

      id = R.id.tvSourceDomainName;
      TextView tvSourceDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDomainName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and coordinatorLayout end
      // up as the same object.
      return new ActivityNewsLoaderBinding((CoordinatorLayout) rootView, appbarLayout, backButton,
          bannerContainerNewsLoader, btnReadFullArticle, contentContainer, coordinatorLayout,
          nestedScrollViewNewsLoader, newsEndNativeAdContainer, newsLoaderToolbar, postTitle,
          relatedPostsContainerNewsloader, tvSourceDomainName);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message
    // carries the view's resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
