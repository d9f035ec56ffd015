/*
 * Wraps the subscription screen's view tree, exposing its ConstraintLayout root and twelve child
 * views found by ID: a card, a back-arrow image, two linear layouts and eight text views. inflate
 * builds the tree with attachToRoot false, adds it to the parent only when asked, and then hands
 * it to bind. bind looks up all twelve IDs one after another and stops at the first that is
 * absent, so a binding is returned only when every view is present. Each field is final and set
 * once, in the private constructor.
 */
package com.wellalix.sciencenews.databinding;

import android.annotation.SuppressLint;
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
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for the activity_app_subscription.xml layout.
 */
public final class ActivityAppSubscriptionBinding implements ViewBinding {

    // 1. Root: The main container.
    private final ConstraintLayout rootView;

    // 2. View Field: Views bound by ID.
    @NonNull
    public final MaterialCardView btnTryForFree;
    /**
     * Each field's declared type is the type bind asks for; a view under the same ID but of
     * another class fails with ClassCastException during bind.
     */
    @NonNull
    public final ImageView imgBackArrow;
    @NonNull
    public final LinearLayout lytPremiumFeatures;
    @NonNull
    public final LinearLayout lytPricing;
    @NonNull
    public final TextView tvAlreadySubscribed;
    /**
     * tvBtnManageSubscription is a TextView, so whatever view carries this ID must be a TextView
     * or a subclass of it.
     */
    @NonNull
    public final TextView tvBtnManageSubscription;
    @NonNull
    public final TextView tvFreeTrial;
    @NonNull
    public final TextView tvGoPremium;
    @NonNull
    public final TextView tvPremiumDetails;
    @NonNull
    public final TextView tvPricing;
    @NonNull
    public final TextView tvSubscriptionDetails;
    @NonNull
    public final TextView tvTermsAndPolicy;

    // 3. Constructor: Takes the root view and all bound child views.
    private ActivityAppSubscriptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView btnTryForFree,
            @NonNull ImageView imgBackArrow,
            @NonNull LinearLayout lytPremiumFeatures,
            @NonNull LinearLayout lytPricing,
            @NonNull TextView tvAlreadySubscribed,
            @NonNull TextView tvBtnManageSubscription,
            @NonNull TextView tvFreeTrial,
            @NonNull TextView tvGoPremium,
            @NonNull TextView tvPremiumDetails,
            @NonNull TextView tvPricing,
            @NonNull TextView tvSubscriptionDetails,
            @NonNull TextView tvTermsAndPolicy) {
        // Eight parameters are TextViews and two are LinearLayouts, so swapping two same-typed
        // arguments compiles and silently crosses fields; the order here must match the call in
        // bind.
        this.rootView = rootView;
        this.btnTryForFree = btnTryForFree;
        this.imgBackArrow = imgBackArrow;
        this.lytPremiumFeatures = lytPremiumFeatures;
        this.lytPricing = lytPricing;
        this.tvAlreadySubscribed = tvAlreadySubscribed;
        this.tvBtnManageSubscription = tvBtnManageSubscription;
        this.tvFreeTrial = tvFreeTrial;
        this.tvGoPremium = tvGoPremium;
        this.tvPremiumDetails = tvPremiumDetails;
        this.tvPricing = tvPricing;
        this.tvSubscriptionDetails = tvSubscriptionDetails;
        this.tvTermsAndPolicy = tvTermsAndPolicy;
    }

    // 4. Getter for the root view.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 5. Static inflate methods.
    @NonNull
    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is called on it below.
        View root = inflater.inflate(R.layout.activity_app_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 6. Static bind method: Finds and assigns all referenced views.
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityAppSubscriptionBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup; after a break it names the view that was not found
        // and drives the error message.
        int id;
        missingId: {
            id = R.id.btnTryForFree;
            // The card is requested as MaterialCardView, so a plain view or another card type
            // under this ID fails with ClassCastException.
            MaterialCardView btnTryForFree = ViewBindings.findChildViewById(rootView, id);
            if (btnTryForFree == null) {
                break missingId;
            }

            id = R.id.imgBackArrow;
            ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgBackArrow == null) {
                break missingId;
            }

            // The order of lookups sets which ID is reported when several are missing: the first
            // one in this sequence wins.
            id = R.id.lytPremiumFeatures;
            LinearLayout lytPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
            if (lytPremiumFeatures == null) {
                break missingId;
            }

            id = R.id.lytPricing;
            LinearLayout lytPricing = ViewBindings.findChildViewById(rootView, id);
            if (lytPricing == null) {
                break missingId;
            }

            id = R.id.tvAlreadySubscribed;
            TextView tvAlreadySubscribed = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySubscribed == null) {
                break missingId;
            }

            id = R.id.tvBtnManageSubscription;
            TextView tvBtnManageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnManageSubscription == null) {
                break missingId;
            }

            id = R.id.tvFreeTrial;
            TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrial == null) {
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

            id = R.id.tvSubscriptionDetails;
            TextView tvSubscriptionDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionDetails == null) {
                break missingId;
            }

            id = R.id.tvTermsAndPolicy;
            TextView tvTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndPolicy == null) {
                break missingId;
            }

            // The root is cast only here, after all twelve lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new ActivityAppSubscriptionBinding((ConstraintLayout) rootView,
                    btnTryForFree,
                    imgBackArrow,
                    lytPremiumFeatures,
                    lytPricing,
                    tvAlreadySubscribed,
                    tvBtnManageSubscription,
                    tvFreeTrial,
                    tvGoPremium,
                    tvPremiumDetails,
                    tvPricing,
                    tvSubscriptionDetails,
                    tvTermsAndPolicy);
        }
        // Example: if the first nine views are found and tvPricing is missing, id holds
        // R.id.tvPricing, getResourceName returns a package:type/entry name ending in
        // id/tvPricing, and the exception carries that text; tvSubscriptionDetails and
        // tvTermsAndPolicy are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
