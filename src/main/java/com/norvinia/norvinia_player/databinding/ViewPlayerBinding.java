/*
 * Holds typed references to the player controls of the view_player layout. inflate attaches that
 * layout's views directly to a caller-supplied parent and then calls bind on the parent, so the
 * parent itself becomes the binding's root. bind looks up each control by ID, stops at the first
 * required one that is missing, and hands the found views to the private constructor. Every field
 * is final and set once, so a binding reflects the view tree as it stood when bind ran.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

import java.util.Objects;

public final class ViewPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton listButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  /**
   * The one control allowed to be absent: bind fetches it without a null check, so callers must
   * test it for null before using it.
   */
  @Nullable
  public final FrameLayout shareButtonContainer;

  @NonNull
  public final ProgressBar shareUrlProgressBar;

  private ViewPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageButton listButton,
      @NonNull AppCompatImageButton nextButton, @NonNull AppCompatImageButton playPauseButton,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton shareButton,
      @Nullable FrameLayout shareButtonContainer, @NonNull ProgressBar shareUrlProgressBar) {
    this.rootView = rootView;
    this.listButton = listButton;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.shareButton = shareButton;
    this.shareButtonContainer = shareButtonContainer;
    this.shareUrlProgressBar = shareUrlProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this LayoutInflater overload attaches the inflated views to parent, so
    // calling inflate twice on the same parent adds a second set.
    inflater.inflate(R.layout.view_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing required view, in the order listed here.
    missingId: {
      id = R.id.listButton;
      // findViewById searches the root and its descendants; if the view under this ID has another
      // type, the implicit cast throws ClassCastException.
      AppCompatImageButton listButton = rootView.findViewById(id);
      if (listButton == null) {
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

      id = R.id.shareButton;
      AppCompatImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // Neither id nor the null check is touched here, so a missing container neither stops
      // binding nor changes which ID a later failure reports.
      FrameLayout shareButtonContainer = rootView.findViewById(R.id.shareButtonContainer);

      id = R.id.shareUrlProgressBar;
      ProgressBar shareUrlProgressBar = rootView.findViewById(id);
      if (shareUrlProgressBar == null) {
        break missingId;
      }

      return new ViewPlayerBinding(rootView, listButton, nextButton, playPauseButton,
          previousButton, shareButton, shareButtonContainer, shareUrlProgressBar);
    }
    // Reached only through a break; the resource name, in the form package:id/name, makes the
    // exception name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
