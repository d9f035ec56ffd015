/*
 * Binds the fragment_video layout: a title filter EditText with its clear ImageView, a
 * swipe-refresh wrapper, the video list and a loading text under a ConstraintLayout. The inflate
 * overloads create the tree and call bind, which looks up all five children by id. The binding is
 * created only when every child exists, and otherwise bind throws with the first missing id.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binding for fragment_video: title filter, clear button, refresh wrapper, video list and loading text.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvLoadingNews;

  @NonNull
  public final RecyclerView youtubeVideosRecyclerView;

  /**
   * Private and called only by bind with views already known to be non-null.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearSearchButton, @NonNull EditText searchBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvLoadingNews, @NonNull RecyclerView youtubeVideosRecyclerView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLoadingNews = tvLoadingNews;
    this.youtubeVideosRecyclerView = youtubeVideosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, while a supplied parent still provides
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // attachToParent true without a parent cannot reach a working call here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block carries the current id to the exception below.
    missingId: {
      id = R.id.clearSearchButton;
      // The clear button is looked up first, then the filter field, the wrapper, the loading text
      // and the list; if several are missing, the first in this order is reported.
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadingNews;
      TextView tvLoadingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNews == null) {
        break missingId;
      }

      id = R.id.youtubeVideosRecyclerView;
      RecyclerView youtubeVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideosRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentVideoBinding((ConstraintLayout) rootView, clearSearchButton, searchBar, swipeRefreshLayout, tvLoadingNews, youtubeVideosRecyclerView);
    }
    // Gives the numeric id its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
