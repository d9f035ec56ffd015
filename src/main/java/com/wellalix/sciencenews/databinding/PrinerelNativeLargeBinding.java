/*
 * Exposes ten child views of the prinerel_native_large layout, including ad_privacy_icon as an
 * ImageView and two LinearLayouts, through public final fields. The inflate overloads produce the
 * tree and route it through bind. bind finds each id in turn and hands all views to the private
 * constructor at once, so fields are set once and never change. When a lookup fails, bind turns
 * the stored id into a resource name and throws instead of returning.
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

/**
 * Binds the prinerel_native_large layout, whose root must be a RelativeLayout. Every listed child is
 * required, and bind fails if any is absent.
 */
public final class PrinerelNativeLargeBinding implements ViewBinding {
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
    public final ImageView adPrivacyIcon;

    @NonNull
    public final LinearLayout topPart;

    private PrinerelNativeLargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adAppIcon,
            @NonNull TextView adAttribution, @NonNull ImageView adBack, @NonNull TextView adBody,
            @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adImage,
            @NonNull LinearLayout adLinearLayout, @NonNull ImageView adPrivacyIcon,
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
        this.adPrivacyIcon = adPrivacyIcon;
        this.topPart = topPart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinerelNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, producing a detached root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinerelNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false; this keeps
        // root as the layout's own root for bind. The explicit addView below attaches it when
        // asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.prinerel_native_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinerelNativeLargeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten just before each search, the value it holds when this labeled
        // block is left by a break is the first id that failed. With ad_body missing, for
        // instance, ad_app_icon, ad_attribution and ad_back succeed, id becomes R.id.ad_body, and
        // the six later searches are skipped.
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

            id = R.id.ad_privacy_icon;
            // A view with this id must be an ImageView; another type makes the assignment throw
            // ClassCastException instead of reaching the null check.
            ImageView adPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
            if (adPrivacyIcon == null) {
                break missingId;
            }

            id = R.id.topPart;
            LinearLayout topPart = ViewBindings.findChildViewById(rootView, id);
            if (topPart == null) {
                break missingId;
            }

            // Only reached with all ten views found; the cast of rootView is where a wrong root
            // type fails.
            return new PrinerelNativeLargeBinding((RelativeLayout) rootView, adAppIcon, adAttribution,
                    adBack, adBody, adCallToAction, adHeadline, adImage, adLinearLayout,
                    adPrivacyIcon, topPart);
        }
        // The message carries the resource name, not the raw int, so the missing view can be
        // located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
