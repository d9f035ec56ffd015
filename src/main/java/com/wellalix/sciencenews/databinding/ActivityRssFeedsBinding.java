/*
 * Wraps an inflated activity_rss_feeds tree with a ConstraintLayout root and exposes its app bar,
 * no-internet layout, swipe-refresh layout, recycler view, toolbar and loading text as final
 * fields. inflate builds the view tree and passes its root to bind, and bind can also be called on
 * an existing root. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first missing id, so an instance always has every field set. The field main is the
 * root itself.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRssFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout lytNoInternet;

  /**
   * Same object as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRefreshLayout rssFeedSwipeRefresh;

  @NonNull
  public final RecyclerView rvRssFeeds;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLoadingNews;

  private ActivityRssFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout lytNoInternet, @NonNull ConstraintLayout main,
      @NonNull SwipeRefreshLayout rssFeedSwipeRefresh, @NonNull RecyclerView rvRssFeeds,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvLoadingNews) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lytNoInternet = lytNoInternet;
    this.main = main;
    this.rssFeedSwipeRefresh = rssFeedSwipeRefresh;
    this.rvRssFeeds = rvRssFeeds;
    this.toolbar = toolbar;
    this.tvLoadingNews = tvLoadingNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout root itself, with params
    // built for parent. Attaching then happens below only when asked, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rss_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssFeedsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed. For example,
    // a layout without rvRssFeeds skips the remaining checks and reports R.id.rvRssFeeds.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lytNoInternet;
      LinearLayout lytNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lytNoInternet == null) {
        break missingId;
      }

      // No id is recorded here because nothing is looked up; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rssFeedSwipeRefresh;
      SwipeRefreshLayout rssFeedSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rssFeedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rvRssFeeds;
      RecyclerView rvRssFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvRssFeeds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoadingNews;
      TextView tvLoadingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNews == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so no field is null.
      return new ActivityRssFeedsBinding((ConstraintLayout) rootView, appBar, lytNoInternet, main,
          rssFeedSwipeRefresh, rvRssFeeds, toolbar, tvLoadingNews);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
