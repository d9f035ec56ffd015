/*
 * Holds typed references to the views of the activity_home layout: a FrameLayout root, two
 * FrameLayout containers and a PlaylistLoadingView found beneath it. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an existing root straight to bind.
 * bind looks up each child by id and builds the object only when all three exist. Otherwise it
 * throws with the missing id's resource name.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.base.custom_views.PlaylistLoadingView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same FrameLayout that bind
   * cast the passed view to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  @NonNull
  public final PlaylistLoadingView playlistLoadingView;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout miniPlayerContainer,
      @NonNull PlaylistLoadingView playlistLoadingView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.miniPlayerContainer = miniPlayerContainer;
    this.playlistLoadingView = playlistLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately below, so the parent only supplies layout
    // params here; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in this order and the first null one ends the block, so if several views are
    // missing only the earliest is named.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      FrameLayout miniPlayerContainer = rootView.findViewById(id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.playlistLoadingView;
      PlaylistLoadingView playlistLoadingView = rootView.findViewById(id);
      if (playlistLoadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; that check
      // comes only after all three lookups succeed.
      return new ActivityHomeBinding((FrameLayout) rootView, fragmentContainer,
              miniPlayerContainer, playlistLoadingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
