/*
 * Binds the custom_layout_native_250 layout: a RelativeLayout root and ten required children,
 * among them ImageViews, TextViews, a Button, two LinearLayouts and a MaterialCardView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the ten ids one after
 * another and calls the private constructor only when none is missing; otherwise it throws before
 * any binding exists. getRoot returns the same RelativeLayout that bind received.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomLayoutNative250Binding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot with the narrowed RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final ImageView adBack;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout topPart;

    /**
     * Only bind calls this constructor, and only with views it has already checked for null.
     */
    private CustomLayoutNative250Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
            @NonNull ImageView adBack, @NonNull TextView adBody, @NonNull Button adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageView adImage,
            @NonNull LinearLayout adLinearLayout, @NonNull MaterialCardView cardView,
            @NonNull LinearLayout topPart) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribution = adAttribution;
        this.adBack = adBack;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adImage = adImage;
        this.adLinearLayout = adLinearLayout;
        this.cardView = cardView;
        this.topPart = topPart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLayoutNative250Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent, not attached, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutNative250Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root bind expects,
        // whatever attachToParent says; attaching, when asked, follows via addView and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.custom_layout_native_250, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLayoutNative250Binding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run in the order ad_app_icon, ad_attribution, ad_back, ad_body,
        // ad_call_to_action, ad_headline, ad_image, ad_linearLayout, card_view, topPart. Because
        // id is set before each, a break leaves id on the first absent view; for example, if only
        // ad_image and topPart are missing, the message names ad_image and topPart is never
        // searched.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_attribution;
            TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.ad_back;
            ImageView adBack = ViewBindings.findChildViewById(rootView, id);
            if (adBack == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // A view with this id that is not a Button makes this assignment throw
            // ClassCastException rather than break out.
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_linearLayout;
            LinearLayout adLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLinearLayout == null) {
                break missingId;
            }

            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.topPart;
            LinearLayout topPart = ViewBindings.findChildViewById(rootView, id);
            if (topPart == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException when bind is given a view that is not a
            // RelativeLayout.
            return new CustomLayoutNative250Binding((RelativeLayout) rootView, adAppIcon,
                    adAttribution, adBack, adBody, adCallToAction, adHeadline, adImage,
                    adLinearLayout, cardView, topPart);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
