/*
 * Shows related posts in a RecyclerView and turns every LIST_AD_DELTA-th position after the first
 * into a native ad row. Unlike MyRecyclerViewAdaptor no rows are added: an ad takes the place of
 * the post at that index, and getItemViewType labels rows divider (0), ad (LIST_AD_DELTA) or
 * content (CONTENT). onCreateViewHolder inflates per type, showing an ad only when the
 * subscription check is false and choosing large or regular layouts from the view_first_time_setup
 * preference. onBindViewHolder fills title and image of content rows and sends every row's click
 * to the listener.
 */
package com.wellalix.dailysciencenews.adaptor;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.listener.PrineRelViewListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class RelatedPostsAdapter extends RecyclerView.Adapter<RelatedPostsAdapter.ViewHolder> {
    public ArrayList<ModelRelatedPosts> postsList;
    public Context mContext;
    public View view;
    public boolean subscriptionStatus;
    public Activity mActivity;
    private OnItemClickListener mListener;
    /**
     * View type of post rows; kept apart from 0 (divider) and LIST_AD_DELTA (ad).
     */
    private final static int CONTENT = 2;
    /**
     * Both ad spacing and ad view type: with 8 posts, positions 3 and 6 become ad rows and 6 posts
     * show as cards.
     */
    private int LIST_AD_DELTA = 3;
    public RelatedPostsAdapter(ArrayList<ModelRelatedPosts> postsList, Context applicationActivity, Activity activity, OnItemClickListener itemClickListener) {
          this.postsList = postsList;
        // Replaced by the parent's context in onCreateViewHolder; used for preference reads and
        // Glide.
        this.mContext = applicationActivity;
        this.mActivity = activity;
        this.mListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // Ad rows are not added on top of the posts, so the count is just the list size.
        return postsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModelRelatedPosts post = postsList.get(position);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean firstTimeSetup = sharedPref.getBoolean(
                mContext.getResources().getString(R.string.view_first_time_setup), false);
        // The divider check comes first, so a divider at 3, 6 and so on stays a divider rather
        // than becoming an ad.
        if (post.getDivider())
            return 0;
        // position > 0 keeps row 0 a post, since 0 % 3 is also 0.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return LIST_AD_DELTA;
        } else {
            return CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        // Only content rows get data; ad holders load their own ad and dividers stay empty.
        switch (viewType) {
            case CONTENT:
                Glide.with(mContext).load(postsList.get(position).getFeaturedImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.news_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.thumbnailImageView);
                holder.title.setText(postsList.get(position).getTitle());
        }
        // Captures the bind-time position, so the click passes the post at that index, even for an
        // ad row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(postsList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Subscription state is checked for every new holder.
        subscriptionStatus = AppPreferences.checkSubcriptionStatus(mContext);
        if (viewType == LIST_AD_DELTA) {
            if (!subscriptionStatus) { // false subscription
                Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.myad_layout, viewGroup, false);
                // Set before ViewHolderAdmob is built because its constructor reads the preference
                // through mContext.
                mContext = viewGroup.getContext();
                return new ViewHolderAdmob(view, mActivity);
            } else {
                Utils.logi("AFNsubscription ", "Subscription Successful");
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.myad_layout, viewGroup, false);
                // Subscribed users get the ad layout hidden with GONE in a plain ViewHolder, so no
                // ad is requested.
                view.setVisibility(View.GONE);
            }

        } else {
            // Dividers and content share this branch, and the preference picks the large or
            // regular card layout.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean firstTimeSetup = sharedPref.getBoolean(
                    mContext.getResources().getString(R.string.view_first_time_setup), false);
            if (firstTimeSetup){
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.large_card_view_item, viewGroup, false);
                mContext = viewGroup.getContext();
            }

            if (!firstTimeSetup){
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.card_view_item, viewGroup, false);
                mContext = viewGroup.getContext();
            }
        }
        // view is a field overwritten on each call; the returned holder wraps the one just
        // inflated.
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailImageView;
        public TextView title, timing;

        public ViewHolder(@NonNull View view) {
            super(view);

            thumbnailImageView = (ImageView) view.findViewById(R.id.thumbnail);
            title = (TextView) view.findViewById(R.id.title);
            timing = (TextView) view.findViewById(R.id.timing);
        }
    }

    /**
     * Ad row holder: creates and loads an PrineRel native view at construction, sized by the layout
     * preference.
     */
    public class ViewHolderAdmob extends ViewHolder {
        public PrineRelView nativeBanner;
        private LinearLayout nativeAdContainer;

        public ViewHolderAdmob(View itemView, Activity mActivityContext) {
            super(itemView);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean firstTimeSetup = sharedPref.getBoolean(
                    mContext.getResources().getString(R.string.view_first_time_setup), false);

            // The two branches are exclusive: custom_layout_native_250 with main and back images
            // under the "ListNativeLarge" tag, or custom_layout_native_90 under "ListNativeSmall".
            if (firstTimeSetup) {
                PrineRelViewBinder binder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_250)
                        .iconImageId(R.id.ad_app_icon)
                        .titleId(R.id.ad_headline)
                        .callToActionId(R.id.ad_call_to_action)
                        .textId(R.id.ad_body)
                        .attributionId(R.id.ad_attribution)
                        .mainImageId(R.id.ad_image)
                        .backImageId(R.id.ad_back)
                        .privacyIconId(R.id.ad_privacy_icon)
                        .isRoundedMode(true)

                        .build();

                nativeAdContainer = itemView.findViewById(R.id.native_ad_container_list);
                nativeBanner = new PrineRelView(mActivityContext, mActivityContext.getString(R.string.prinerel_native), new PrineRelViewListener() {
                    @Override
                    public void onFail(int reason) {
                    }

                    @Override
                    public void onReady(String network, int count, View view) {
                        // Removes an earlier ad and detaches the new view from any previous
                        // parent, since a View can belong to only one ViewGroup.
                        nativeAdContainer.removeAllViews();
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
                            ((ViewGroup) view.getParent()).removeAllViews();
                        nativeAdContainer.addView(view);
                    }

                    @Override
                    public void onClick(String network) {
                    }
                }, binder);
                // Loaded once when the holder is built; a recycled holder keeps showing the ad it
                // already has.
                nativeBanner.load("ListNativeLarge");
            }
            if (!firstTimeSetup){
                PrineRelViewBinder binder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_90)
                        .iconImageId(R.id.ad_app_icon)
                        .titleId(R.id.ad_headline)
                        .callToActionId(R.id.ad_call_to_action)
                        .textId(R.id.ad_body)
                        .attributionId(R.id.ad_attribution)
                        .privacyIconId(R.id.ad_privacy_icon)
                        .isRoundedMode(true)
                        .build();

                nativeAdContainer = itemView.findViewById(R.id.native_ad_container_list);
                nativeBanner = new PrineRelView(mActivityContext, mActivityContext.getString(R.string.prinerel_native), new PrineRelViewListener() {
                    @Override
                    public void onFail(int reason) {
                    }

                    @Override
                    public void onReady(String network, int count, View view) {
                        nativeAdContainer.removeAllViews();
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
                            ((ViewGroup) view.getParent()).removeAllViews();
                        nativeAdContainer.addView(view);
                    }

                    @Override
                    public void onClick(String network) {
                    }
                }, binder);
                nativeBanner.load("ListNativeSmall");


            }
        }


    }

    public interface OnItemClickListener {
        /**
         * Receives the related post at the clicked row's bound position.
         */
        void onItemClick(ModelRelatedPosts item);
    }


}
