/*
 * Binds the dialog_upgrade_to_premium layout, whose root must be a ConstraintLayout, to seven
 * typed views found inside it. inflate creates the view tree and delegates to bind. bind looks up
 * each child by ID in field order and throws on the first one it cannot find. A returned binding
 * therefore always has all seven fields set.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

public final class DialogUpgradeToPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button; the layout must use a LinearLayout or a subclass here, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout btnTryForFree;

  /**
   * A TextView; the same type rule applies to the view found under this ID.
   */
  @NonNull
  public final TextView btnWatchAdAndProceed;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lytPremiumFeatures;

  @NonNull
  public final TextView tvGoPremium;

  @NonNull
  public final TextView tvPremiumDetails;

  @NonNull
  public final TextView tvPricing;

  /**
   * Private, so only bind can construct it, and only after all seven lookups return non-null
   * views.
   */
  private DialogUpgradeToPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnTryForFree, @NonNull TextView btnWatchAdAndProceed,
      @NonNull ImageView imgClose, @NonNull LinearLayout lytPremiumFeatures,
      @NonNull TextView tvGoPremium, @NonNull TextView tvPremiumDetails,
      @NonNull TextView tvPricing) {
    this.rootView = rootView;
    this.btnTryForFree = btnTryForFree;
    this.btnWatchAdAndProceed = btnWatchAdAndProceed;
    this.imgClose = imgClose;
    this.lytPremiumFeatures = lytPremiumFeatures;
    this.tvGoPremium = tvGoPremium;
    this.tvPremiumDetails = tvPremiumDetails;
    this.tvPricing = tvPricing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. Attaching is
    // done manually, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_to_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeToPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still set to the
    // failing ID. Checks run from btnTryForFree to tvPricing: if imgClose and tvPricing were both
    // missing, only imgClose is named.
    missingId: {
      id = R.id.btnTryForFree;
      LinearLayout btnTryForFree = ViewBindings.findChildViewById(rootView, id);
      if (btnTryForFree == null) {
        break missingId;
      }

      id = R.id.btnWatchAdAndProceed;
      TextView btnWatchAdAndProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdAndProceed == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lytPremiumFeatures;
      LinearLayout lytPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (lytPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.tvGoPremium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      id = R.id.tvPremiumDetails;
      TextView tvPremiumDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDetails == null) {
        break missingId;
      }

      id = R.id.tvPricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // every child was found.
      return new DialogUpgradeToPremiumBinding((ConstraintLayout) rootView, btnTryForFree,
          btnWatchAdAndProceed, imgClose, lytPremiumFeatures, tvGoPremium, tvPremiumDetails,
          tvPricing);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
