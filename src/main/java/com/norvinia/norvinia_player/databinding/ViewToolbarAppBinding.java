/*
 * Binds a toolbar view with a navigation button, an animated right button, a right-hand label and
 * a title. inflate adds the layout's contents straight into the given parent and binds that
 * parent, so getRoot returns the caller's container. bind resolves the four children by ID in a
 * fixed order and throws with the name of the first one it cannot find. On success, all four
 * references stay fixed for the life of the binding.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvinia.norvinia_player.R;

public final class ViewToolbarAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton navigationButton;

  /**
   * Although named as a button, this is found and typed as a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView rightButton;

  @NonNull
  public final AppCompatTextView rightTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ViewToolbarAppBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton navigationButton, @NonNull LottieAnimationView rightButton,
      @NonNull AppCompatTextView rightTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.rightButton = rightButton;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the @NonNull annotation is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_toolbar_app, parent);
    // Lookups then search the parent's whole subtree, which includes any children it held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarAppBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigationButton;
      AppCompatImageButton navigationButton = rootView.findViewById(id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      LottieAnimationView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      AppCompatTextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewToolbarAppBinding(rootView, navigationButton, rightButton, rightTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
