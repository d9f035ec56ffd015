/*
 * Binds the fragment_mini_player layout, whose root is itself a MiniPlayerView; bind casts the
 * passed view once and exposes it through both getRoot and the miniPlayerView field, without
 * searching for any children.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.player.custom_views.MiniPlayerView;

public final class FragmentMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final MiniPlayerView rootView;

  @NonNull
  public final MiniPlayerView miniPlayerView;

  private FragmentMiniPlayerBinding(@NonNull MiniPlayerView rootView,
      @NonNull MiniPlayerView miniPlayerView) {
    this.rootView = rootView;
    this.miniPlayerView = miniPlayerView;
  }

  @Override
  @NonNull
  public MiniPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a null root would yield a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type; no id is looked up, so
    // there is no missing-view error path.
    MiniPlayerView miniPlayerView = (MiniPlayerView) rootView;

    return new FragmentMiniPlayerBinding((MiniPlayerView) rootView, miniPlayerView);
  }
}
