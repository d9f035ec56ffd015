/*
 * Binds the font_size_custom_dialog_newsloader layout's root ConstraintLayout, its Button and its
 * Slider. It has the same shape as the completenews dialog binding and uses the same R.id.btnDone
 * and R.id.slider constants, but inflates a different layout. bind checks both children in order
 * before building the binding.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.slider.Slider;

public final class FontSizeCustomDialogNewsloaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Slider slider;

  private FontSizeCustomDialogNewsloaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull Slider slider) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizeCustomDialogNewsloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeCustomDialogNewsloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.font_size_custom_dialog_newsloader, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeCustomDialogNewsloaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btnDone, then slider. A break leaves id at the one that was not
    // found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view class.
      return new FontSizeCustomDialogNewsloaderBinding((ConstraintLayout) rootView, btnDone,
          slider);
    }
    // The id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
