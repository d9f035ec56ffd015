/*
 * Binds the dialog_subscription_upsell layout, whose root must be a CardView, to five typed child
 * views. Inflation through either inflate overload ends in bind, which finds each child by ID.
 * bind either returns a binding with every field set or throws naming the first view it could not
 * find.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

public final class DialogSubscriptionUpsellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A TextView, not a Button; the view in the layout must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnContinueAds;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvUpsellMessage;

  @NonNull
  public final TextView tvUpsellTitle;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private DialogSubscriptionUpsellBinding(@NonNull CardView rootView,
      @NonNull TextView btnContinueAds, @NonNull AppCompatButton btnUpgrade,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvUpsellMessage,
      @NonNull TextView tvUpsellTitle) {
    this.rootView = rootView;
    this.btnContinueAds = btnContinueAds;
    this.btnUpgrade = btnUpgrade;
    this.tvMoreInfo = tvMoreInfo;
    this.tvUpsellMessage = tvUpsellMessage;
    this.tvUpsellTitle = tvUpsellTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subscription_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionUpsellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first ID that was not found. The
    // checks run in field order, from btnContinueAds through tvUpsellTitle.
    missingId: {
      id = R.id.btnContinueAds;
      TextView btnContinueAds = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAds == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvUpsellMessage;
      TextView tvUpsellMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsellMessage == null) {
        break missingId;
      }

      id = R.id.tvUpsellTitle;
      TextView tvUpsellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsellTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a CardView.
      return new DialogSubscriptionUpsellBinding((CardView) rootView, btnContinueAds, btnUpgrade,
          tvMoreInfo, tvUpsellMessage, tvUpsellTitle);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
