/*
 * Binds the facebook_native_ad_fullscreen layout, whose root must be the ads library's
 * NativeAdLayout, to eleven typed fields. Ten of these fields are descendants found by ID. The
 * eleventh, facebookNativeAdUnitFullscreen, is the root itself. inflate builds the view tree and
 * calls bind. bind checks the ten children in field order and constructs the binding only when all
 * are present; otherwise it throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class FacebookNativeAdFullscreenBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final ConstraintLayout adContentLayout;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final LinearLayout facebookAdChoicesContainer;

  @NonNull
  public final TextView facebookNativeAdBody;

  @NonNull
  public final Button facebookNativeAdCallToAction;

  /**
   * Icon and media are both MediaView from the ads library. The layout must declare that class, or
   * a subclass, under both IDs, or the assignment in bind throws ClassCastException.
   */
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

  /**
   * Not looked up by ID; bind fills it by casting the root.
   */
  @NonNull
  public final NativeAdLayout facebookNativeAdUnitFullscreen;

  /**
   * Private, so bind is the only path to an instance. It receives the root twice: once as rootView
   * and once as facebookNativeAdUnitFullscreen.
   */
  private FacebookNativeAdFullscreenBinding(@NonNull NativeAdLayout rootView,
      @NonNull ConstraintLayout adContentLayout, @NonNull LinearLayout adHeaderLayout,
      @NonNull LinearLayout facebookAdChoicesContainer, @NonNull TextView facebookNativeAdBody,
      @NonNull Button facebookNativeAdCallToAction, @NonNull MediaView facebookNativeAdIcon,
      @NonNull MediaView facebookNativeAdMedia, @NonNull TextView facebookNativeAdSocialContext,
      @NonNull TextView facebookNativeAdSponsoredLabel, @NonNull TextView facebookNativeAdTitle,
      @NonNull NativeAdLayout facebookNativeAdUnitFullscreen) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adHeaderLayout = adHeaderLayout;
    this.facebookAdChoicesContainer = facebookAdChoicesContainer;
    this.facebookNativeAdBody = facebookNativeAdBody;
    this.facebookNativeAdCallToAction = facebookNativeAdCallToAction;
    this.facebookNativeAdIcon = facebookNativeAdIcon;
    this.facebookNativeAdMedia = facebookNativeAdMedia;
    this.facebookNativeAdSocialContext = facebookNativeAdSocialContext;
    this.facebookNativeAdSponsoredLabel = facebookNativeAdSponsoredLabel;
    this.facebookNativeAdTitle = facebookNativeAdTitle;
    this.facebookNativeAdUnitFullscreen = facebookNativeAdUnitFullscreen;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookNativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookNativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root without adding
    // it. The root is added below only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.facebook_native_ad_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookNativeAdFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its ID in id, so a break lands on the error path with the failing
    // ID. The ten checks run from ad_content_layout to facebook_native_ad_title. For example, if
    // facebook_native_ad_body and facebook_native_ad_title were both absent, only the body ID is
    // reported.
    missingId: {
      id = R.id.ad_content_layout;
      ConstraintLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (adHeaderLayout == null) {
        break missingId;
      }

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

      // The root is cast only after all ten children are found. A wrong root type therefore shows
      // up as a ClassCastException here, not as a missing-view error.
      NativeAdLayout facebookNativeAdUnitFullscreen = (NativeAdLayout) rootView;

      // The second cast is of the same object, so rootView and facebookNativeAdUnitFullscreen end
      // up identical.
      return new FacebookNativeAdFullscreenBinding((NativeAdLayout) rootView, adContentLayout,
          adHeaderLayout, facebookAdChoicesContainer, facebookNativeAdBody, facebookNativeAdCallToAction,
          facebookNativeAdIcon, facebookNativeAdMedia, facebookNativeAdSocialContext,
          facebookNativeAdSponsoredLabel, facebookNativeAdTitle, facebookNativeAdUnitFullscreen);
    }
    // Resolves the ID left in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
