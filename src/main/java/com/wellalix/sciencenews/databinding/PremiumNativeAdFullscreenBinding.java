package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for {@link com.google.android.material.card.MaterialCardView} which provides
 * access to its child views.
 */
public final class PremiumNativeAdFullscreenBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView adCardView;

  @NonNull
  public final FrameLayout facebookNativeAdContainer;

  private PremiumNativeAdFullscreenBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView adCardView,
      @NonNull FrameLayout facebookNativeAdContainer) {
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.facebookNativeAdContainer = facebookNativeAdContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumNativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumNativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without adding the view
    // twice.
    View root = inflater.inflate(R.layout.premium_native_ad_fullscreen, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumNativeAdFullscreenBinding bind(@NonNull View rootView) {
    // The root card itself serves as the ad card view.
    MaterialCardView adCardView = (MaterialCardView) rootView;

    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, keeping id
    // set to the view that was not found.
    missingId: {
      id = R.id.facebook_native_ad_container;
      FrameLayout facebookNativeAdContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookNativeAdContainer == null) {
        break missingId;
      }

      // rootView and adCardView are the same object, so changes made through either field affect
      // the same card.
      return new PremiumNativeAdFullscreenBinding((MaterialCardView) rootView, adCardView,
          facebookNativeAdContainer);
    }
    // Only facebook_native_ad_container is required; if it is absent, binding fails with its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
