/*
 * Gives typed access to the views of the prinerel_native_small layout: five TextViews, an
 * ImageView, a Button and a RatingBar, all with ids ending in _small. Either inflate overload
 * builds the tree and passes it to bind, which checks the ids in order and constructs the binding
 * only when every search succeeds. A failed search ends in a NullPointerException naming that id,
 * so no partially filled binding is ever returned.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/**
 * Binds the prinerel_native_small layout, whose root must be a LinearLayout. All eight child views
 * are required.
 */
public final class PrinerelNativeSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adAdvertiserSmall;

    @NonNull
    public final ImageView adAppIconSmall;

    @NonNull
    public final TextView adBodySmall;

    @NonNull
    public final Button adCallToActionSmall;

    @NonNull
    public final TextView adHeadlineSmall;

    @NonNull
    public final TextView adPriceSmall;

    /**
     * Typed as RatingBar, so bind rejects with ClassCastException a view under ad_stars_small of
     * another class.
     */
    @NonNull
    public final RatingBar adStarsSmall;

    @NonNull
    public final TextView adStoreSmall;

    /**
     * Private, so instances come only from bind, which passes views already checked against null.
     */
    private PrinerelNativeSmallBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adAdvertiserSmall, @NonNull ImageView adAppIconSmall,
            @NonNull TextView adBodySmall, @NonNull Button adCallToActionSmall,
            @NonNull TextView adHeadlineSmall, @NonNull TextView adPriceSmall,
            @NonNull RatingBar adStarsSmall, @NonNull TextView adStoreSmall) {
        this.rootView = rootView;
        this.adAdvertiserSmall = adAdvertiserSmall;
        this.adAppIconSmall = adAppIconSmall;
        this.adBodySmall = adBodySmall;
        this.adCallToActionSmall = adCallToActionSmall;
        this.adHeadlineSmall = adHeadlineSmall;
        this.adPriceSmall = adPriceSmall;
        this.adStarsSmall = adStarsSmall;
        this.adStoreSmall = adStoreSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinerelNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinerelNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the LinearLayout root itself rather than
        // the parent, which the cast in bind relies on. The addView on the next lines attaches it
        // instead and fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.prinerel_native_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinerelNativeSmallBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks is advertiser, app icon, body, call to action, headline, price,
        // stars, store. id is written before each, so with price and store both absent the block
        // breaks at ad_price_small and that name is reported.
        missingId: {
            id = R.id.ad_advertiser_small;
            TextView adAdvertiserSmall = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserSmall == null) {
                break missingId;
            }

            id = R.id.ad_app_icon_small;
            ImageView adAppIconSmall = ViewBindings.findChildViewById(rootView, id);
            if (adAppIconSmall == null) {
                break missingId;
            }

            id = R.id.ad_body_small;
            TextView adBodySmall = ViewBindings.findChildViewById(rootView, id);
            if (adBodySmall == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action_small;
            Button adCallToActionSmall = ViewBindings.findChildViewById(rootView, id);
            if (adCallToActionSmall == null) {
                break missingId;
            }

            id = R.id.ad_headline_small;
            TextView adHeadlineSmall = ViewBindings.findChildViewById(rootView, id);
            if (adHeadlineSmall == null) {
                break missingId;
            }

            id = R.id.ad_price_small;
            TextView adPriceSmall = ViewBindings.findChildViewById(rootView, id);
            if (adPriceSmall == null) {
                break missingId;
            }

            id = R.id.ad_stars_small;
            RatingBar adStarsSmall = ViewBindings.findChildViewById(rootView, id);
            if (adStarsSmall == null) {
                break missingId;
            }

            id = R.id.ad_store_small;
            TextView adStoreSmall = ViewBindings.findChildViewById(rootView, id);
            if (adStoreSmall == null) {
                break missingId;
            }

            // All eight views are non-null here; rootView must be a LinearLayout or the cast
            // throws ClassCastException.
            return new PrinerelNativeSmallBinding((LinearLayout) rootView, adAdvertiserSmall,
                    adAppIconSmall, adBodySmall, adCallToActionSmall, adHeadlineSmall, adPriceSmall,
                    adStarsSmall, adStoreSmall);
        }
        // Resolves id, the first one that failed, to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
