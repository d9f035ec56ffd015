/*
 * Binds the fragment_this_month layout: a swipe-refresh wrapper, the trending list, an
 * empty-screen message and a loading text under a ConstraintLayout root. Its ids and field names
 * match those of the this-week and today bindings, and only the inflated layout differs. inflate
 * creates the tree and bind finds the four views by id, so a returned binding always has all of
 * them. A missing view ends bind with an exception naming its id.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/**
 * Binding for fragment_this_month: the list of news trending this month, with refresh wrapper, empty and loading texts.
 */
public final class FragmentThisMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView trendingNewsRecyclerView;

  @NonNull
  public final TextView tvEmptyScreenMsg;

  @NonNull
  public final TextView tvLoadingNews;

  /**
   * Reached only from bind, after all four lookups have returned views.
   */
  private FragmentThisMonthBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView trendingNewsRecyclerView, @NonNull TextView tvEmptyScreenMsg, @NonNull TextView tvLoadingNews) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trendingNewsRecyclerView = trendingNewsRecyclerView;
    this.tvEmptyScreenMsg = tvEmptyScreenMsg;
    this.tvLoadingNews = tvLoadingNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThisMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; the parent,
    // when given, only decides the layout params.
    View root = inflater.inflate(R.layout.fragment_this_month, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThisMonthBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the error path, and id still names the view that was missing.
    missingId: {
      id = R.id.swipeRefreshLayout;
      // Lookups run in the order wrapper, list, empty message, loading text; if the last two were
      // both missing, tvEmptyScreenMsg would be the one reported.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.trendingNewsRecyclerView;
      RecyclerView trendingNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyScreenMsg;
      TextView tvEmptyScreenMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyScreenMsg == null) {
        break missingId;
      }

      id = R.id.tvLoadingNews;
      TextView tvLoadingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNews == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentThisMonthBinding((ConstraintLayout) rootView, swipeRefreshLayout, trendingNewsRecyclerView, tvEmptyScreenMsg, tvLoadingNews);
    }
    // Turns the remaining id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
