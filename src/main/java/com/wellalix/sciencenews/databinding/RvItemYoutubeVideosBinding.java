package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout} which provides
 * access to its child views.
 */
public final class RvItemYoutubeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvYoutubeVideoTitle;

  private RvItemYoutubeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvYoutubeVideoTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvYoutubeVideoTitle = tvYoutubeVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false, so passing true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.rv_item_youtube_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemYoutubeVideosBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break leaves id holding that view's id for the error message
    // below.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This lookup runs only after ivThumbnail is found, so a layout missing both views reports
      // ivThumbnail.
      id = R.id.tvYoutubeVideoTitle;
      TextView tvYoutubeVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeVideoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new RvItemYoutubeVideosBinding((ConstraintLayout) rootView, ivThumbnail,
          tvYoutubeVideoTitle);
    }
    // Both child views are required; a missing one ends binding with a NullPointerException naming
    // its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
