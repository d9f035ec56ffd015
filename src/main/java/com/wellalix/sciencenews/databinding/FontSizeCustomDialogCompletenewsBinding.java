/*
 * Binds a ConstraintLayout-rooted dialog layout, font_size_custom_dialog_completenews, to its
 * Button and Slider. inflate creates the view tree and bind checks that both children exist before
 * building the binding. bind stops at the first one missing and throws.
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

public final class FontSizeCustomDialogCompletenewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Slider slider;

  private FontSizeCustomDialogCompletenewsBinding(@NonNull ConstraintLayout rootView,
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
  public static FontSizeCustomDialogCompletenewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeCustomDialogCompletenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if asked, happens through addView
    // below.
    View root = inflater.inflate(R.layout.font_size_custom_dialog_completenews, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeCustomDialogCompletenewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btnDone is checked before slider, so if both are absent the btnDone id is reported.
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FontSizeCustomDialogCompletenewsBinding((ConstraintLayout) rootView, btnDone,
          slider);
    }
    // id still holds the failed lookup's id; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
