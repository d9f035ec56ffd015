/*
 * Binds a loading view made of an animation and a title label. inflate places the layout's
 * contents straight into the given parent and binds that parent, so getRoot returns the caller's
 * container rather than a new view. bind then finds both children by ID or throws, naming the
 * first one missing.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvinia.norvinia_player.R;

public final class ViewPlaylistLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleTextView;

  private ViewPlaylistLoadingBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this check makes a null parent fail
    // here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_playlist_loading, parent);
    // The parent is passed to bind because the inflated contents now live inside it; lookups
    // search its whole subtree, including children it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewPlaylistLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPlaylistLoadingBinding(rootView, animationView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
