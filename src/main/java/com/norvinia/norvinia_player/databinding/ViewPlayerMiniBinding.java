/*
 * Holds typed references to the eleven controls of the view_player_mini layout, among them ad
 * overlay views, a button container and a progress bar. inflate attaches the layout's views to the
 * supplied parent and binds that parent, so getRoot returns the parent. bind looks up each view by
 * ID in a fixed order, throws on the first one missing, and otherwise builds an instance whose
 * final fields are all non-null.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

import java.util.Objects;

public final class ViewPlayerMiniBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a text button here; bind's cast only needs the entry under this ID in view_player_mini
   * to be an AppCompatButton.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView adOverlayTextTextView;

  /**
   * The overlay container and the text view above are bound as separate fields, so callers can
   * toggle the container and update the text independently.
   */
  @NonNull
  public final LinearLayout adOverlayView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showNameTextView;

  @NonNull
  public final AppCompatButton skipAdButton;

  private ViewPlayerMiniBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView adOverlayTextTextView, @NonNull LinearLayout adOverlayView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatImageButton nextButton, @NonNull AppCompatImageButton playPauseButton,
      @NonNull AppCompatImageButton previousButton, @NonNull ProgressBar progressBar,
      @NonNull TextView showNameTextView, @NonNull AppCompatButton skipAdButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adOverlayTextTextView = adOverlayTextTextView;
    this.adOverlayView = adOverlayView;
    this.buttonsContainer = buttonsContainer;
    this.logoImageView = logoImageView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.showNameTextView = showNameTextView;
    this.skipAdButton = skipAdButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name because the views are attached to parent and bind then
    // searches it.
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes LayoutInflater attach the views to parent; repeated calls add
    // duplicate views.
    inflater.inflate(R.layout.view_player_mini, parent);
    // The binding's root is parent itself, and any earlier view in parent with a matching ID may
    // be found in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerMiniBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id naming the first missing required
    // view, in the order written below.
    missingId: {
      id = R.id.actionButton;
      // findViewById searches the root and its subtree; a view of the wrong class under this ID
      // causes ClassCastException at this assignment.
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adOverlayTextTextView;
      TextView adOverlayTextTextView = rootView.findViewById(id);
      if (adOverlayTextTextView == null) {
        break missingId;
      }

      id = R.id.adOverlayView;
      LinearLayout adOverlayView = rootView.findViewById(id);
      if (adOverlayView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showNameTextView;
      TextView showNameTextView = rootView.findViewById(id);
      if (showNameTextView == null) {
        break missingId;
      }

      id = R.id.skipAdButton;
      AppCompatButton skipAdButton = rootView.findViewById(id);
      if (skipAdButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; argument order must match the constructor, since
      // several neighbours share a type, for example the three image buttons, and a swap would
      // compile.
      return new ViewPlayerMiniBinding(rootView, actionButton, adOverlayTextTextView, adOverlayView,
          buttonsContainer, logoImageView, nextButton, playPauseButton, previousButton, progressBar,
          showNameTextView, skipAdButton);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
