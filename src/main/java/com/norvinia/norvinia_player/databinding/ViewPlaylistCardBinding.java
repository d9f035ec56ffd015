/*
 * Holds typed references to the views of the view_playlist_card layout, whose root must be a
 * CardView. Unlike an attach-always inflate, this one inflates without attaching, optionally adds
 * the card to a parent, and then binds the card itself, so getRoot returns the new card. bind
 * finds ten required child views by ID, throws on the first one missing, and otherwise casts the
 * root to CardView and builds the binding.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class ViewPlaylistCardBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card without a cast; bind guarantees the type
   * through its cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView bottomSubtitleTextView;

  @NonNull
  public final TextView bottomTitleTextView;

  @NonNull
  public final ProgressBar fullShowProgressBar;

  /**
   * Held as a TextView, so any TextView subclass, a Button among them, satisfies the cast in bind.
   */
  @NonNull
  public final TextView keepListeningButton;

  @NonNull
  public final AppCompatImageButton likeButton;

  @NonNull
  public final AppCompatImageButton rewindButton;

  /**
   * Bound as a ConstraintLayout; the view under this ID must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLinearLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewPlaylistCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView bottomSubtitleTextView, @NonNull TextView bottomTitleTextView,
      @NonNull ProgressBar fullShowProgressBar, @NonNull TextView keepListeningButton,
      @NonNull AppCompatImageButton likeButton, @NonNull AppCompatImageButton rewindButton,
      @NonNull ConstraintLayout rootLinearLayout, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomSubtitleTextView = bottomSubtitleTextView;
    this.bottomTitleTextView = bottomTitleTextView;
    this.fullShowProgressBar = fullShowProgressBar;
    this.keepListeningButton = keepListeningButton;
    this.likeButton = likeButton;
    this.rewindButton = rewindButton;
    this.rootLinearLayout = rootLinearLayout;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so those set on
    // the card's root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaylistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, passing parent only so the card gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.view_playlist_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after the
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated card, not parent, so lookups never reach other children of parent.
    return bind(root);
  }

  @NonNull
  public static ViewPlaylistCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID, for example
    // R.id.likeButton if only that button is absent.
    missingId: {
      id = R.id.actionButton;
      // findViewById searches the card and its descendants; a view of another class under this ID
      // throws ClassCastException here.
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomSubtitleTextView;
      TextView bottomSubtitleTextView = rootView.findViewById(id);
      if (bottomSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomTitleTextView;
      TextView bottomTitleTextView = rootView.findViewById(id);
      if (bottomTitleTextView == null) {
        break missingId;
      }

      id = R.id.fullShowProgressBar;
      ProgressBar fullShowProgressBar = rootView.findViewById(id);
      if (fullShowProgressBar == null) {
        break missingId;
      }

      id = R.id.keepListeningButton;
      TextView keepListeningButton = rootView.findViewById(id);
      if (keepListeningButton == null) {
        break missingId;
      }

      id = R.id.likeButton;
      AppCompatImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      AppCompatImageButton rewindButton = rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.rootLinearLayout;
      ConstraintLayout rootLinearLayout = rootView.findViewById(id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The CardView cast runs only after all ten lookups succeed, so a non-card root with every
      // child present throws ClassCastException here instead of the missing-view error.
      return new ViewPlaylistCardBinding((CardView) rootView, actionButton, bottomSubtitleTextView,
          bottomTitleTextView, fullShowProgressBar, keepListeningButton, likeButton, rewindButton,
          rootLinearLayout, timeTextView, titleTextView);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
