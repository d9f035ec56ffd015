/*
 * Inflates or wraps the activity_downloaded_news layout and holds direct references to its list
 * and toolbar. inflate creates the view tree and hands it to bind, which looks up each required
 * child once by id and either builds the binding or throws naming the first child it could not
 * find.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.wellalix.sciencenews.R;

/**
 * Binding for activity_downloaded_news: toolbar and the list of news saved for offline reading.
 */
public final class ActivityDownloadedNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView downloadedNewsRecyclerview;

  @NonNull
  public final MaterialToolbar downloadedNewsToolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private ActivityDownloadedNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView downloadedNewsRecyclerview, @NonNull MaterialToolbar downloadedNewsToolbar) {
    this.rootView = rootView;
    this.downloadedNewsRecyclerview = downloadedNewsRecyclerview;
    this.downloadedNewsToolbar = downloadedNewsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies layout params; the root is added by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downloaded_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the absent view;
    // falling through to the return means both views exist.
    missingId: {
      id = R.id.downloadedNewsRecyclerview;
      RecyclerView downloadedNewsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadedNewsRecyclerview == null) {
        break missingId;
      }

      id = R.id.downloadedNewsToolbar;
      MaterialToolbar downloadedNewsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadedNewsToolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new ActivityDownloadedNewsBinding((ConstraintLayout) rootView, downloadedNewsRecyclerview, downloadedNewsToolbar);
    }
    // getResourceName returns a package:id/name string, so the message reads e.g. Missing required
    // view with ID: com.wellalix.sciencenews:id/downloadedNewsToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
