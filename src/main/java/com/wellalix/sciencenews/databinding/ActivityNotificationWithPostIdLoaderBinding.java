/*
 * Wraps one inflated activity_notification_with_post_id_loader view tree and exposes thirteen of
 * its views as final fields, so callers can use them without their own lookups. A caller can
 * inflate the layout through either inflate method, and both of them end in bind. A caller can
 * also pass an already inflated root straight to bind. bind checks each required id in a fixed
 * order and either builds the object with every field non-null or throws, so an instance never
 * holds a missing view. The root must be a CoordinatorLayout, and it fills both rootView and
 * coordinatorLayout.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityNotificationWithPostIdLoaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bannerContainerNewsLoader;

  @NonNull
  public final Button btnReadFullArticle;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ProgressBar contentProgressbar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView featureImageNewsLoader;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityNotificationWithPostIdLoaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout bannerContainerNewsLoader,
      @NonNull Button btnReadFullArticle, @NonNull LinearLayout contentContainer,
      @NonNull ProgressBar contentProgressbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView featureImageNewsLoader, @NonNull NestedScrollView nestedScrollViewNewsLoader,
      @NonNull LinearLayout newsEndNativeAdContainer, @NonNull MaterialToolbar newsLoaderToolbar,
      @NonNull TextView postTitle, @NonNull FrameLayout relatedPostsContainerNewsloader,
      @NonNull TextView tvSourceDomainName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerContainerNewsLoader = bannerContainerNewsLoader;
    this.btnReadFullArticle = btnReadFullArticle;
    this.contentContainer = contentContainer;
    this.contentProgressbar = contentProgressbar;
    this.coordinatorLayout = coordinatorLayout;
    this.featureImageNewsLoader = featureImageNewsLoader;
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
  public static ActivityNotificationWithPostIdLoaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationWithPostIdLoaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_notification_with_post_id_loader, parent, false);
    // Attaching here rather than through the inflater keeps the returned view the same in both
    // cases. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationWithPostIdLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this block. So after
    // the block, id names the first view, in the order below, that was not found.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_container_news_loader;
      LinearLayout bannerContainerNewsLoader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contentProgressbar;
      ProgressBar contentProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and no id is recorded because nothing can be
      // missing here; a root of any other type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.featureImageNewsLoader;
      ImageView featureImageNewsLoader = ViewBindings.findChildViewById(rootView, id);
      if (featureImageNewsLoader == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded, so all thirteen fields get non-null views.
      return new ActivityNotificationWithPostIdLoaderBinding((CoordinatorLayout) rootView,
          appbarLayout, bannerContainerNewsLoader, btnReadFullArticle, contentContainer,
          contentProgressbar, coordinatorLayout, featureImageNewsLoader, nestedScrollViewNewsLoader,
          newsEndNativeAdContainer, newsLoaderToolbar, postTitle, relatedPostsContainerNewsloader,
          tvSourceDomainName);
    }
    // Turns the id into its resource name so the message shows which view the layout lacks. For
    // example, a missing title view gives a name ending in id/post_title instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
