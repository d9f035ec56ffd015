/*
 * Binds a progress indicator whose top view is a LinearLayout holding an arrow and a progress
 * label. The inflate overloads create that layout as its own view, optionally add it to a parent,
 * and pass it to bind. bind finds the two children by ID, throws naming the first missing one, and
 * then casts the top view for getRoot.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.player.custom_views.progress_bar.ArrowView;

public final class ViewProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final TextView progressTextView;

  private ViewProgressIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowView arrowView, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the indicator itself, while a non-null parent still
    // provides layout params. Requesting attachment with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other top view throws
      // ClassCastException here, after both lookups have succeeded.
      return new ViewProgressIndicatorBinding((LinearLayout) rootView, arrowView, progressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
