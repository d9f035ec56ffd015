/*
 * Holds typed references to the controls of the view_player_floating layout: buttons, images,
 * texts, spacers and a progress bar. inflate attaches the layout's views to the given parent and
 * binds that parent, so the parent is the root returned by getRoot. bind checks nineteen required
 * views one by one and throws on the first that is missing, so a binding exists only when every
 * field is non-null. The fields are final, so replacing a view in the tree later does not update
 * them.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.floating_player.custom_views.ProgressingButtonView;

import java.util.Objects;

public final class ViewPlayerFloatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  /**
   * Declared as plain View, so any view type in the layout satisfies the cast in bind for this ID.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatButton bottomActionButton;

  /**
   * Space views draw nothing, yet bind still requires them; removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatButton fullShowButton;

  @NonNull
  public final ProgressBar fullShowProgressBar;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatImageButton nextButton;

  /**
   * An image view, not an image button like nextButton and previousButton, so the layout entry
   * under this ID must be an AppCompatImageView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView playPauseButton;

  /**
   * Another required Space; bind fails without it even though it only occupies room in the layout.
   */
  @NonNull
  public final Space playPauseButtonCenterGuideline;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final TextView showNameTextView;

  /**
   * Its type comes from the floating_player package; the layout must declare that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final ProgressingButtonView skipAdButton;

  @NonNull
  public final AppCompatImageView speakerLeftImageView;

  @NonNull
  public final AppCompatImageView speakerRightImageView;

  @NonNull
  public final AppCompatImageView stickyLeftPlayerBackground;

  @NonNull
  public final AppCompatImageView stickyRightPlayerBackground;

  @NonNull
  public final TextView timeElapsedTextView;

  private ViewPlayerFloatingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView actionButton, @NonNull View backgroundView,
      @NonNull AppCompatButton bottomActionButton, @NonNull Space bottomSpace,
      @NonNull AppCompatButton ctaButton, @NonNull AppCompatButton fullShowButton,
      @NonNull ProgressBar fullShowProgressBar, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatImageButton nextButton, @NonNull AppCompatImageView playPauseButton,
      @NonNull Space playPauseButtonCenterGuideline, @NonNull AppCompatImageButton previousButton,
      @NonNull TextView showNameTextView, @NonNull ProgressingButtonView skipAdButton,
      @NonNull AppCompatImageView speakerLeftImageView,
      @NonNull AppCompatImageView speakerRightImageView,
      @NonNull AppCompatImageView stickyLeftPlayerBackground,
      @NonNull AppCompatImageView stickyRightPlayerBackground,
      @NonNull TextView timeElapsedTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundView = backgroundView;
    this.bottomActionButton = bottomActionButton;
    this.bottomSpace = bottomSpace;
    this.ctaButton = ctaButton;
    this.fullShowButton = fullShowButton;
    this.fullShowProgressBar = fullShowProgressBar;
    this.logoImageView = logoImageView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonCenterGuideline = playPauseButtonCenterGuideline;
    this.previousButton = previousButton;
    this.showNameTextView = showNameTextView;
    this.skipAdButton = skipAdButton;
    this.speakerLeftImageView = speakerLeftImageView;
    this.speakerRightImageView = speakerRightImageView;
    this.stickyLeftPlayerBackground = stickyLeftPlayerBackground;
    this.stickyRightPlayerBackground = stickyRightPlayerBackground;
    this.timeElapsedTextView = timeElapsedTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are attached to it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the root argument is non-null; a second call on the same parent
    // adds another set of views.
    inflater.inflate(R.layout.view_player_floating, parent);
    // bind searches the whole parent, so a view already inside it that shares one of these IDs may
    // be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerFloatingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found,
    // for example R.id.bottomSpace when only that spacer is missing.
    missingId: {
      id = R.id.actionButton;
      // The generic findViewById casts to the declared type, throwing ClassCastException rather
      // than returning null when the view under this ID has a different class.
      AppCompatImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      // Any View subclass passes here, so this check only tests that the ID is present.
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomActionButton;
      AppCompatButton bottomActionButton = rootView.findViewById(id);
      if (bottomActionButton == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      AppCompatButton ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.fullShowButton;
      AppCompatButton fullShowButton = rootView.findViewById(id);
      if (fullShowButton == null) {
        break missingId;
      }

      id = R.id.fullShowProgressBar;
      ProgressBar fullShowProgressBar = rootView.findViewById(id);
      if (fullShowProgressBar == null) {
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
      AppCompatImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playPauseButtonCenterGuideline;
      Space playPauseButtonCenterGuideline = rootView.findViewById(id);
      if (playPauseButtonCenterGuideline == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.showNameTextView;
      TextView showNameTextView = rootView.findViewById(id);
      if (showNameTextView == null) {
        break missingId;
      }

      id = R.id.skipAdButton;
      ProgressingButtonView skipAdButton = rootView.findViewById(id);
      if (skipAdButton == null) {
        break missingId;
      }

      id = R.id.speakerLeftImageView;
      AppCompatImageView speakerLeftImageView = rootView.findViewById(id);
      if (speakerLeftImageView == null) {
        break missingId;
      }

      id = R.id.speakerRightImageView;
      AppCompatImageView speakerRightImageView = rootView.findViewById(id);
      if (speakerRightImageView == null) {
        break missingId;
      }

      id = R.id.stickyLeftPlayerBackground;
      AppCompatImageView stickyLeftPlayerBackground = rootView.findViewById(id);
      if (stickyLeftPlayerBackground == null) {
        break missingId;
      }

      id = R.id.stickyRightPlayerBackground;
      AppCompatImageView stickyRightPlayerBackground = rootView.findViewById(id);
      if (stickyRightPlayerBackground == null) {
        break missingId;
      }

      id = R.id.timeElapsedTextView;
      TextView timeElapsedTextView = rootView.findViewById(id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the arguments must follow the
      // constructor's parameter order, since neighbours such as the two speaker images or the two
      // sticky backgrounds share a type and a swap would still compile.
      return new ViewPlayerFloatingBinding(rootView, actionButton, backgroundView,
          bottomActionButton, bottomSpace, ctaButton, fullShowButton, fullShowProgressBar,
          logoImageView, nextButton, playPauseButton, playPauseButtonCenterGuideline,
          previousButton, showNameTextView, skipAdButton, speakerLeftImageView,
          speakerRightImageView, stickyLeftPlayerBackground, stickyRightPlayerBackground,
          timeElapsedTextView);
    }
    // Turns the numeric ID left by the break into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
