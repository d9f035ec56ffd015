/*
 * Binds the fragment_related_posts layout: a LinearLayout root holding the similar-news list and
 * its heading text. inflate creates the tree and passes its root to bind, and bind can also be
 * given a root inflated elsewhere. Both required children are looked up by id, and a missing one
 * raises an exception that names it.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/**
 * Binding for the similar-news list under an article: heading and list.
 */
public final class FragmentRelatedPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView relatedPostsRecyclerView;

  @NonNull
  public final TextView textViewSimilarNews;

  /**
   * Private; bind supplies both children once they have been found.
   */
  private FragmentRelatedPostsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView relatedPostsRecyclerView, @NonNull TextView textViewSimilarNews) {
    this.rootView = rootView;
    this.relatedPostsRecyclerView = relatedPostsRecyclerView;
    this.textViewSimilarNews = textViewSimilarNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the return is the layout's root; a parent only lends it
    // layout params.
    View root = inflater.inflate(R.layout.fragment_related_posts, parent, false);
    if (attachToParent) {
      // A parent must be passed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedPostsBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the heading, so if both are absent the message names
    // relatedPostsRecyclerView.
    missingId: {
      id = R.id.relatedPostsRecyclerView;
      RecyclerView relatedPostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textViewSimilarNews;
      TextView textViewSimilarNews = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimilarNews == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new FragmentRelatedPostsBinding((LinearLayout) rootView, relatedPostsRecyclerView, textViewSimilarNews);
    }
    // id still holds the lookup that failed, and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
