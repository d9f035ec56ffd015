/*
 * Binds a speech dialog view holding an animation, an image, a container, and labels for a title
 * and a search query. inflate adds the layout's contents to the caller's parent and binds that
 * parent, so the binding's root is the parent itself. bind looks up the five children in a fixed
 * order and builds the binding only when all are present; otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvinia.norvinia_player.R;

public final class ViewSpeechDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView searchQueryTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewSpeechDialogBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView imageView, @NonNull TextView searchQueryTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.imageView = imageView;
    this.searchQueryTextView = searchQueryTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeechDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_speech_dialog, parent);
    // Binding the parent rather than a returned child works because the inflated views were added
    // into it; lookups cover the parent's whole subtree, including any earlier children.
    return bind(parent);
  }

  @NonNull
  public static ViewSpeechDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Order matters only for the error: with both imageView and titleTextView absent, the block
    // exits at imageView and the message names that one.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.searchQueryTextView;
      TextView searchQueryTextView = rootView.findViewById(id);
      if (searchQueryTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewSpeechDialogBinding(rootView, animationView, container, imageView,
          searchQueryTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
