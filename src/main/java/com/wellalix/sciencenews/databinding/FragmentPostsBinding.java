/*
 * Binds the fragment_posts layout: a ConstraintLayout root holding a retry Button, a LinearLayout,
 * a RecyclerView, a SwipeRefreshLayout and a TextView. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes it to bind. bind looks up the five children in a
 * fixed order and throws NullPointerException with the first missing id's name. It constructs the
 * binding only after all five lookups succeed.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout lytNoInternet;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvLoadingNews;

  private FragmentPostsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout lytNoInternet, @NonNull RecyclerView postRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvLoadingNews) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.lytNoInternet = lytNoInternet;
    this.postRecyclerView = postRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLoadingNews = tvLoadingNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the optional attach is done below.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      // There is no null check on parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup its id is written to id, so a break reports the earliest missing view in
    // this order.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.lytNoInternet;
      LinearLayout lytNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lytNoInternet == null) {
        break missingId;
      }

      id = R.id.postRecyclerView;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      // This uses the same R.id.swipe_refresh_layout constant as the most-liked fragment binding,
      // so the lookup is scoped only by which rootView is passed in.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadingNews;
      TextView tvLoadingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNews == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root class.
      return new FragmentPostsBinding((ConstraintLayout) rootView, btnRetry, lytNoInternet,
          postRecyclerView, swipeRefreshLayout, tvLoadingNews);
    }
    // getResourceName gives the readable name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
