/*
 * Gives typed access to the views of the activity_video_playing layout without repeated
 * findViewById calls. Both inflate overloads end in bind, and a caller can also pass an
 * already-inflated root to bind directly. bind looks up all eight required children and passes
 * them to the private constructor, so a binding either holds every view or is never created.
 * getRoot returns the top CoordinatorLayout, and the public final fields reach the player, its
 * full-screen container, the title, the share and follow views, the toolbar, the progress bar and
 * the video list.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.wellalix.sciencenews.R;

/**
 * Binding for activity_video_playing: the player, its fullscreen container, title, share and follow actions, and the list of other videos.
 */
public final class ActivityVideoPlayingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final LinearLayout lytFollowUsYoutube;

  @NonNull
  public final RecyclerView rvYoutubeVideos;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBtnShare;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ProgressBar videoProgressbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only caller, and by then every argument has been checked for null.
   */
  private ActivityVideoPlayingBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout fullScreenViewContainer, @NonNull LinearLayout lytFollowUsYoutube, @NonNull RecyclerView rvYoutubeVideos, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBtnShare, @NonNull TextView tvVideoTitle, @NonNull ProgressBar videoProgressbar, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.lytFollowUsYoutube = lytFollowUsYoutube;
    this.rvYoutubeVideos = rvYoutubeVideos;
    this.toolbar = toolbar;
    this.tvBtnShare = tvBtnShare;
    this.tvVideoTitle = tvVideoTitle;
    this.videoProgressbar = videoProgressbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view, not the parent,
    // which bind then casts; a given parent only supplies the root's layout params, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_video_playing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires the caller to pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; the block otherwise
    // always ends in the return, never by falling off its end.
    missingId: {
      id = R.id.fullScreenViewContainer;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // the lookups run in this fixed order, so only the first absent id is reported even if
      // several are missing.
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.lytFollowUsYoutube;
      LinearLayout lytFollowUsYoutube = ViewBindings.findChildViewById(rootView, id);
      if (lytFollowUsYoutube == null) {
        break missingId;
      }

      id = R.id.rvYoutubeVideos;
      RecyclerView rvYoutubeVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBtnShare;
      TextView tvBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShare == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoProgressbar;
      ProgressBar videoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressbar == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Assumes the layout's top view is a CoordinatorLayout; any other root type makes this cast
      // throw ClassCastException.
      return new ActivityVideoPlayingBinding((CoordinatorLayout) rootView, fullScreenViewContainer, lytFollowUsYoutube, rvYoutubeVideos, toolbar, tvBtnShare, tvVideoTitle, videoProgressbar, youtubePlayerView);
    }
    // Converts the numeric id to its resource name in package:id/name form. For example, if only
    // the toolbar is absent, the three lookups before it succeed, the break fires there, and id is
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null means callers never null-check the binding or its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
