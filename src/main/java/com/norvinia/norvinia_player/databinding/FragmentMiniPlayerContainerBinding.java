/*
 * Binds the fragment_mini_player_container layout, keeping only its root as a plain View with no
 * child references, so the root may be any view type and bind does no cast or lookup.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class FragmentMiniPlayerContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentMiniPlayerContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniPlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniPlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if given, only supplies layout params, and attachToParent
    // being true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mini_player_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniPlayerContainerBinding bind(@NonNull View rootView) {
    // The only check bind makes; any non-null view, of any class, is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMiniPlayerContainerBinding(rootView);
  }
}
