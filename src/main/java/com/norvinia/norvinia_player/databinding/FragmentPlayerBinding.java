/*
 * Binds the fragment_player layout, a ConstraintLayout root holding two FrameLayout containers,
 * one for the full player and one for the mini player. bind first casts the root, then finds the
 * full-player container and the mini-player container in that order. It returns the binding only
 * when both exist; otherwise it throws naming the first id that was not found.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fullPlayerContainer;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fullPlayerContainer,
      @NonNull FrameLayout miniPlayerContainer) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fullPlayerContainer = fullPlayerContainer;
    this.miniPlayerContainer = miniPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup and sets no id, so a root of another type fails with
      // ClassCastException right away instead of reaching the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fullPlayerContainer;
      FrameLayout fullPlayerContainer = rootView.findViewById(id);
      if (fullPlayerContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      // The lookup searches only this view's subtree, so it finds the container inside this layout
      // even though activity_home uses the same id name.
      FrameLayout miniPlayerContainer = rootView.findViewById(id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      return new FragmentPlayerBinding((ConstraintLayout) rootView, constraintLayout,
              fullPlayerContainer, miniPlayerContainer);
    }
    // Reached only by a break, so id is set to the container id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
