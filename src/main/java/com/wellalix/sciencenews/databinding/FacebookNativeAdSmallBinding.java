/*
 * Binds the six views of the facebook_native_ad_small layout, plus its NativeAdLayout root, to
 * final fields for a compact native ad. inflate always inflates unattached, optionally adds the
 * root to a parent, and then hands it to bind. bind walks the six ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. All ids carry a small suffix, so they
 * are distinct from the large ad layout's ids.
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

public final class FacebookNativeAdSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final LinearLayout facebookAdChoicesContainerSmall;

  @NonNull
  public final TextView facebookNativeAdBodySmall;

  @NonNull
  public final Button facebookNativeAdCallToActionSmall;

  @NonNull
  public final MediaView facebookNativeAdIconSmall;

  @NonNull
  public final TextView facebookNativeAdSponsoredLabelSmall;

  @NonNull
  public final TextView facebookNativeAdTitleSmall;

  @NonNull
  public final NativeAdLayout facebookNativeAdUnitSmall;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private FacebookNativeAdSmallBinding(@NonNull NativeAdLayout rootView,
      @NonNull LinearLayout facebookAdChoicesContainerSmall,
      @NonNull TextView facebookNativeAdBodySmall,
      @NonNull Button facebookNativeAdCallToActionSmall,
      @NonNull MediaView facebookNativeAdIconSmall,
      @NonNull TextView facebookNativeAdSponsoredLabelSmall,
      @NonNull TextView facebookNativeAdTitleSmall,
      @NonNull NativeAdLayout facebookNativeAdUnitSmall) {
    this.rootView = rootView;
    this.facebookAdChoicesContainerSmall = facebookAdChoicesContainerSmall;
    this.facebookNativeAdBodySmall = facebookNativeAdBodySmall;
    this.facebookNativeAdCallToActionSmall = facebookNativeAdCallToActionSmall;
    this.facebookNativeAdIconSmall = facebookNativeAdIconSmall;
    this.facebookNativeAdSponsoredLabelSmall = facebookNativeAdSponsoredLabelSmall;
    this.facebookNativeAdTitleSmall = facebookNativeAdTitleSmall;
    this.facebookNativeAdUnitSmall = facebookNativeAdUnitSmall;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the optional attach happens separately so that root stays the inflated layout's root.
    View root = inflater.inflate(R.layout.facebook_native_ad_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookNativeAdSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id of the view that was
    // missing. The first failure in the order below wins.
    missingId: {
      id = R.id.facebook_ad_choices_container_small;
      LinearLayout facebookAdChoicesContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookAdChoicesContainerSmall == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_body_small;
      TextView facebookNativeAdBodySmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdBodySmall == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_call_to_action_small;
      Button facebookNativeAdCallToActionSmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdCallToActionSmall == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_icon_small;
      MediaView facebookNativeAdIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdIconSmall == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_sponsored_label_small;
      TextView facebookNativeAdSponsoredLabelSmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdSponsoredLabelSmall == null) {
        break missingId;
      }

      id = R.id.facebook_native_ad_title_small;
      TextView facebookNativeAdTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdTitleSmall == null) {
        break missingId;
      }

      // ClassCastException here if bind was given a view whose class is not NativeAdLayout.
      NativeAdLayout facebookNativeAdUnitSmall = (NativeAdLayout) rootView;

      return new FacebookNativeAdSmallBinding((NativeAdLayout) rootView,
          facebookAdChoicesContainerSmall, facebookNativeAdBodySmall,
          facebookNativeAdCallToActionSmall, facebookNativeAdIconSmall,
          facebookNativeAdSponsoredLabelSmall, facebookNativeAdTitleSmall, facebookNativeAdUnitSmall);
    }
    // Converts the numeric id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
