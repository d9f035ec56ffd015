/*
 * Binds the fragment_most_liked layout: a ConstraintLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and two TextViews. inflate creates the tree unattached and optionally adds it
 * to a parent. bind then resolves the four children by id in a fixed order. A missing child stops
 * bind with a NullPointerException that names it, so a binding never exists with a null field.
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

public final class FragmentMostLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMostLikedNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyScreenMsg;

  @NonNull
  public final TextView tvLoadingNews;

  private FragmentMostLikedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMostLikedNews, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptyScreenMsg, @NonNull TextView tvLoadingNews) {
    this.rootView = rootView;
    this.rvMostLikedNews = rvMostLikedNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyScreenMsg = tvEmptyScreenMsg;
    this.tvLoadingNews = tvLoadingNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMostLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMostLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, because the inflater is told
    // not to attach.
    View root = inflater.inflate(R.layout.fragment_most_liked, parent, false);
    if (attachToParent) {
      // addView is called on parent without a null check, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMostLikedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup. If rvMostLikedNews and tvLoadingNews were both missing,
    // the break at rvMostLikedNews leaves its id in id, and that one is reported.
    missingId: {
      id = R.id.rvMostLikedNews;
      RecyclerView rvMostLikedNews = ViewBindings.findChildViewById(rootView, id);
      if (rvMostLikedNews == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentMostLikedBinding((ConstraintLayout) rootView, rvMostLikedNews,
          swipeRefreshLayout, tvEmptyScreenMsg, tvLoadingNews);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
