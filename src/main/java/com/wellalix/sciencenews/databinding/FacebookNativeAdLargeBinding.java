/*
 * Binds the views of the facebook_native_ad_large layout to typed final fields, so callers can
 * fill a large native ad without repeated lookups. Both inflate overloads end in bind. bind looks
 * up eight child views by id in a fixed order, stops at the first one it cannot find and reports
 * that view by its resource name. The root NativeAdLayout is kept twice: privately for getRoot and
 * publicly as facebookNativeAdUnit. Nothing changes after construction.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class FacebookNativeAdLargeBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final LinearLayout facebookAdChoicesContainer;

  @NonNull
  public final TextView facebookNativeAdBody;

  @NonNull
  public final Button facebookNativeAdCallToAction;

  @NonNull
  public final MediaView facebookNativeAdIcon;

  @NonNull
  public final MediaView facebookNativeAdMedia;

  @NonNull
  public final TextView facebookNativeAdSocialContext;

  @NonNull
  public final TextView facebookNativeAdSponsoredLabel;

  @NonNull
  public final TextView facebookNativeAdTitle;

  @NonNull
  public final NativeAdLayout facebookNativeAdUnit;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private FacebookNativeAdLargeBinding(@NonNull NativeAdLayout rootView,
      @NonNull LinearLayout facebookAdChoicesContainer, @NonNull TextView facebookNativeAdBody,
      @NonNull Button facebookNativeAdCallToAction, @NonNull MediaView facebookNativeAdIcon,
      @NonNull MediaView facebookNativeAdMedia, @NonNull TextView facebookNativeAdSocialContext,
      @NonNull TextView facebookNativeAdSponsoredLabel, @NonNull TextView facebookNativeAdTitle,
      @NonNull NativeAdLayout facebookNativeAdUnit) {
    this.rootView = rootView;
    this.facebookAdChoicesContainer = facebookAdChoicesContainer;
    this.facebookNativeAdBody = facebookNativeAdBody;
    this.facebookNativeAdCallToAction = facebookNativeAdCallToAction;
    this.facebookNativeAdIcon = facebookNativeAdIcon;
    this.facebookNativeAdMedia = facebookNativeAdMedia;
    this.facebookNativeAdSocialContext = facebookNativeAdSocialContext;
    this.facebookNativeAdSponsoredLabel = facebookNativeAdSponsoredLabel;
    this.facebookNativeAdTitle = facebookNativeAdTitle;
    this.facebookNativeAdUnit = facebookNativeAdUnit;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookNativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookNativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the parent build the root's layout
    // params. Attaching is done below by addView, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.facebook_native_ad_large, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookNativeAdLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id names the missing view. The
    // order decides which view is reported when several are absent: with both body and title
    // missing, the body id is reported because it is checked earlier.
    missingId: {
      id = R.id.facebook_ad_choices_container;
      LinearLayout facebookAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_body;
      TextView facebookNativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdBody == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_call_to_action;
      Button facebookNativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_icon;
      MediaView facebookNativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdIcon == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_media;
      MediaView facebookNativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdMedia == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_social_context;
      TextView facebookNativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_sponsored_label;
      TextView facebookNativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_title;
      TextView facebookNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NativeAdLayout, even when all
      // eight children were found.
      NativeAdLayout facebookNativeAdUnit = (NativeAdLayout) rootView;

      return new FacebookNativeAdLargeBinding((NativeAdLayout) rootView,
          facebookAdChoicesContainer, facebookNativeAdBody, facebookNativeAdCallToAction,
          facebookNativeAdIcon, facebookNativeAdMedia, facebookNativeAdSocialContext,
          facebookNativeAdSponsoredLabel, facebookNativeAdTitle, facebookNativeAdUnit);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
