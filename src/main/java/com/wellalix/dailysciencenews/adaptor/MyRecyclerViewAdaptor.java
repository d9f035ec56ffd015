/*
 * Feeds a RecyclerView of posts with native ad rows interleaved every LIST_AD_DELTA adapter
 * positions. getItemCount adds the ad rows to the post count, getRealPosition turns an adapter
 * position back into a posts index, and getItemViewType uses both to label each row as divider
 * (0), ad (LIST_AD_DELTA) or content (CONTENT). onCreateViewHolder inflates a layout per type,
 * choosing large or regular cards from the view_first_time_setup preference and loading an ad only
 * when the subscription check is false. onBindViewHolder fills content rows and wires each row's
 * click to the listener, while the static context set by the constructor backs the preference
 * reads.
 */
package com.wellalix.dailysciencenews.adaptor;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.listener.PrineRelViewListener;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every instance and replaced by the most recently constructed
     * adapter; getItemViewType, onCreateViewHolder and ViewHolderAdMob read preferences through
     * it.
     */
    public static Context context;
    /**
     * View type for ordinary post rows; it has to differ from 0 (divider) and from LIST_AD_DELTA
     * (ad).
     */
    private final static int CONTENT = 5;
    public View v;
    public Activity mActivityContext;
    public int appPosition;
    public boolean subscriptionStatus;
    /**
     * Serves both as the ad spacing and as the ad view type id: adapter positions 6, 12, 18 and so
     * on become ad rows.
     */
    private int LIST_AD_DELTA = 6;
    /**
     * Parent context captured in onCreateViewHolder and used by Glide when binding.
     */
    private Context mContext;
    private List<Post> posts;
    private OnItemClickListener mListener;
    private Context adContext;

    public MyRecyclerViewAdaptor(ArrayList<Post> posts, Activity activity, OnItemClickListener itemClickListener) {
        this.posts = posts;
        this.mListener = itemClickListener;
        this.mActivityContext = activity;
        context = activity;
    }

    // Maps an adapter position to the content position, skipping interleaved ad slots
    private int getRealPosition(int position) {
        // Each full block of LIST_AD_DELTA positions holds one ad, so that many slots are
        // subtracted; e.g. position 13 gives 13 / 6 = 2, so post index 11.
        if (LIST_AD_DELTA == 0) return position;
        else {
            int SUB_AD = position / LIST_AD_DELTA;
            return position - SUB_AD;
        }

    }

    @Override
    public int getItemCount() {
        int NUM_ADS = 0;
        // Ad rows are added on top of the posts, and every ad row is followed by at least one post.
        if (posts.size() > 0 && LIST_AD_DELTA > 0 && posts.size() > LIST_AD_DELTA) {
            // Example with 20 posts: (20 - 2) / 5 = 3 ads, 23 rows; the ads sit at 6, 12 and 18,
            // and the last position 22 maps to 22 - 22 / 6 = 19, the last post. Lists of 6 or
            // fewer posts get no ads.
            NUM_ADS = (posts.size() - 2) / (LIST_AD_DELTA - 1);
        }
        return posts.size() + NUM_ADS;
    }


    @Override
    public int getItemViewType(int position) {

        // The post is fetched even for ad positions so that a divider at that index wins over the
        // ad checks below.
        Post post = posts.get(getRealPosition(position));
        appPosition = position;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Read again on each call, so a changed preference affects rows typed after the change.
        boolean firstTimeSetup = sharedPref.getBoolean(
                context.getResources().getString(R.string.view_first_time_setup), false);
        if (post.getDivider())
            return 0;
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return LIST_AD_DELTA;
        } else if (firstTimeSetup && position == LIST_AD_DELTA / 3) {
            return LIST_AD_DELTA;
        } else {
            return CONTENT;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every holder this adapter creates is a ViewHolder or its ViewHolderAdMob subclass, so
        // the cast holds.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final int viewType = getItemViewType(position);


        // Only content rows are bound here; ad rows fill themselves when their holder is built and
        // divider rows receive no data.
        switch (viewType) {
            case CONTENT:
                // Glide loads the thumbnail with news_default as placeholder and keeps both source
                // and transformed images in its disk cache (DiskCacheStrategy.ALL).
                Glide.with(mContext).load(posts.get(getRealPosition(position)).getThumbnailUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.news_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolder.thumbnailImageView);
                viewHolder.title.setText(posts.get(getRealPosition(position)).getTitle());
                viewHolder.timing.setText(posts.get(getRealPosition(position)).getDate());
        }

        // Computed once at bind time so the click hands over the post this row maps to; for an ad
        // row that is the post getRealPosition gives for its position.
        final int pos = getRealPosition(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(posts.get(pos));
            }
        });
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The subscription flag is checked again at every holder creation.
        subscriptionStatus = AppPreferences.checkSubcriptionStatus(mActivityContext);
        Utils.logi("AFNsubscription ", "" + subscriptionStatus);
        // Ad type: without a subscription the ad layout gets a ViewHolderAdMob that starts loading
        // an ad; with one, the same layout is inflated but hidden with GONE and wrapped in a plain
        // ViewHolder, so no ad is requested.
        if (viewType == LIST_AD_DELTA) {
            if (!subscriptionStatus) { // false subscription
                Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.myad_layout, viewGroup, false);
                mContext = viewGroup.getContext();
                return new ViewHolderAdMob(v, mActivityContext);
            } else {
                Utils.logi("AFNsubscription ", "Subscription Successful");
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.myad_layout, viewGroup, false);
                v.setVisibility(View.GONE);
            }

        } else {
            // Content and divider types share this branch, where the view_first_time_setup flag
            // picks the large or the regular card layout.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean firstTimeSetup = sharedPref.getBoolean(
                    context.getResources().getString(R.string.view_first_time_setup), false);
            if (firstTimeSetup) {
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.large_card_view_item, viewGroup, false);
                mContext = viewGroup.getContext();
            }
            if (!firstTimeSetup) {
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.card_view_item, viewGroup, false);
                mContext = viewGroup.getContext();
            }

        }
        // v is a field overwritten by every call; the holder wraps the view inflated just above.
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position, so a row's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    /**
     * Ad row holder: builds an PrineRel native view and loads it as soon as the holder is created.
     */
    public class ViewHolderAdMob extends ViewHolder {
        public PrineRelView nativeBanner;
        private LinearLayout nativeAdContainer;

        public ViewHolderAdMob(View itemView, Activity mActivityContext) {
            super(itemView);
            // Registers a test device id with the com.facebook.ads AdSettings before the ad is
            // built.
            AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean firstTimeSetup = sharedPref.getBoolean(
                    context.getResources().getString(R.string.view_first_time_setup), false);

            // The preference picks custom_layout_native_250, which also binds main and back
            // images, with the "ListNativeLarge" load tag, or custom_layout_native_90 with
            // "ListNativeSmall".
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
                        // Clears any earlier ad and detaches the delivered view from a previous
                        // parent, since a View that still has a parent cannot be added to another
                        // ViewGroup.
                        nativeAdContainer.removeAllViews();
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup)
                            ((ViewGroup) view.getParent()).removeAllViews();
                        nativeAdContainer.addView(view);
                    }

                    @Override
                    public void onClick(String network) {
                    }
                }, binder);
                // The ad is requested once per holder creation; rebinding a recycled holder does
                // not load a new one.
                nativeBanner.load("ListNativeLarge");

            } else {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailImageView;
        public TextView title, timing;

        public ViewHolder(View view) {
            super(view);

            // Views are looked up once per holder so binding does not repeat findViewById.
            thumbnailImageView = (ImageView) view.findViewById(R.id.thumbnail);
            title = (TextView) view.findViewById(R.id.title);
            timing = (TextView) view.findViewById(R.id.timing);
        }
    }

    /*
     * New View Holder for Divider
     */
    public class ViewHolderDivider extends ViewHolder implements View.OnClickListener {

        public TextView name;
        public Context context;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public ViewHolderDivider(View itemView, int viewType, Context ctx) {

            super(itemView);
            this.context = ctx;
            // Divider rows are made non-clickable, and their onClick does nothing.
            itemView.setClickable(false);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the Post behind the tapped row.
         */
        void onItemClick(Post item);
    }

}
