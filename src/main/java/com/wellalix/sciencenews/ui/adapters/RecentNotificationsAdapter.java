/*
 * Shows a list of recent notifications in a RecyclerView that mixes content cards, divider rows
 * and native ad rows, chosen by index and by the stored "large" or "small" list style.
 * getItemViewType picks the type for each index, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills content cards with a possibly translated title, an image, and like,
 * bookmark and share actions backed by DatabaseViewModel and CommonViewModel. Ad rows use
 * ViewHolderPrineRel, which starts its own ad load as soon as it is built. Binding an ad row also
 * preloads ads for later ad indexes into two maps keyed by position, and those maps are emptied,
 * with their ads destroyed, when the adapter is detached.
 */
package com.wellalix.sciencenews.ui.adapters;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.listener.PrineRelViewListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.bookmarks.Bookmark;
import com.wellalix.sciencenews.databases.entities.LikedNews;
import com.wellalix.sciencenews.models.LikeNewsResponse;
import com.wellalix.sciencenews.models.recentnotificationmodel.Notification;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.TranslationManager;
import com.wellalix.sciencenews.utils.TranslationUtils;
import com.wellalix.sciencenews.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps the list reference it is given rather than a copy, so getItemCount and binding read the
 * caller's list directly; ad and divider rows occupy entries of that list like any notification.
 */
public class RecentNotificationsAdapter extends RecyclerView.Adapter<RecentNotificationsAdapter.ViewHolder> {

    private List<Notification> notificationList;
    private Context mContext;
    /**
     * Equals 6 and has two jobs: it is the spacing of ad rows (every positive multiple of 6) and
     * the view-type code returned for ad rows, so changing it changes both.
     */
    private int LIST_AD_DELTA = 4 + 1 + 1;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * View-type code for ordinary cards; dividers use 0 and ads use LIST_AD_DELTA, so the three
     * codes must stay distinct for onCreateViewHolder to branch correctly.
     */
    private static final int CONTENT = 5;


    private DatabaseViewModel databaseViewModel;
    private CommonViewModel commonViewModel;

    /**
     * Re-read from preferences on every onCreateViewHolder call, so a change in subscription only
     * affects holders created after it.
     */
    private boolean isUserSubscribed;
    /**
     * Used for ad loading, for reading the ad id string and for starting the share chooser.
     */
    public Activity mActivityContext;
    private TranslationManager translationManager;
    
    // PrineRel specific fields
    private Map<Integer, PrineRelView> preloadedAds = new HashMap<>();
    /**
     * Holds only the views of preloaded ads that reported ready, under the same keys as
     * preloadedAds; a key present in preloadedAds but missing here is still loading.
     */
    private Map<Integer, View> preloadedAdViews = new HashMap<>();

    private OnItemClickListener onItemClickListener;
    /**
     * Row view inflated by the most recent onCreateViewHolder call, which wraps it in the returned
     * holder.
     */
    View notificationsListView;
    /**
     * Overwritten by getItemViewType with the last index it was asked about.
     */
    public int appPosition;
    public interface OnItemClickListener {
        void onItemClick(Notification notificationModel);
    }

    /**
     * The casts below require context to be a ViewModelStoreOwner, and the like handler later
     * needs it to be a LifecycleOwner too; the two view models are scoped to that owner and shared
     * with anything else that gets them from it.
     */
    public RecentNotificationsAdapter(List<Notification> notificationList, Context context, Activity activityContext,OnItemClickListener onItemClickListener) {
        this.notificationList = notificationList;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.mActivityContext = activityContext;


        databaseViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(DatabaseViewModel.class);
        this.commonViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(CommonViewModel.class);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        
        translationManager = TranslationManager.getInstance(context);

    }

    /**
     * Ad types become a ViewHolderPrineRel for non-subscribers and a hidden plain holder for
     * subscribers; divider and content types both get the large or small card layout. Only the
     * "large" and "small" style strings are matched.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);
        String viewSizeType = AppPreferences.getPostListViewType(mContext);
        // Check if it is an ad position
        if (viewType == LIST_AD_DELTA) {
            // Handle ad view holder creation
            if(isUserSubscribed){
                notificationsListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myad_layout, parent, false);
                // Subscribers still receive a holder for the ad slot, but its view is GONE so the
                // row takes no space.
                notificationsListView.setVisibility(View.GONE);
            } else {
                // Handle ad view holder creation
                if (viewSizeType.equals("large")) {
                    
                        notificationsListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_large_container_list, parent, false);
                    // Create and return the ad view holder, which starts loading its ad
                    mContext  = parent.getContext();
                        // Passes -1 as the position; the constructor starts loading immediately,
                        // before onBindViewHolder supplies the real index, so the load request is
                        // tagged with -1.
                        return new ViewHolderPrineRel(notificationsListView,mActivityContext, -1);
                } else if (viewSizeType.equals("small")) {

                        notificationsListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_small_container, parent, false);

                    mContext  = parent.getContext();
                        return new ViewHolderPrineRel(notificationsListView, mActivityContext, -1);
                }
            }
        } else {

            // Handle regular news or link view holder creation
            if (viewSizeType.equals("large")) {
                    notificationsListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.large_card_view_item, parent, false);

            }
            if (viewSizeType.equals("small")) {
                    notificationsListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_card_view_item, parent, false);
            }
        }


        return new ViewHolder(notificationsListView);
    }

    /**
     * Runs for every row type. The notification at the same index is fetched even for ad and
     * divider rows, and every row, ads included, passes that notification to the click listener at
     * the end.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Check if this is an ad view holder by checking if it's an instance of ViewHolderPrineRel
        if (holder instanceof ViewHolderPrineRel) {
            ((ViewHolderPrineRel) holder).setAdPosition(position); // Ensure adPosition is set for preloading
            // For an ad bound at index 6 this preloads index 12, and the next call preloads 18;
            // preloadAdForPosition ignores indexes past the list end or already requested.
            preloadAdForPosition(position + LIST_AD_DELTA); // Start preloading the next ad

            // Second ad at +12
            preloadAdForPosition(position + (2 * LIST_AD_DELTA));
        }

        Notification notification = notificationList.get(position);
        

        // The type is recomputed from the index instead of taken from the holder, and only CONTENT
        // rows get a title, image and action handlers.
        if(getItemViewType(position) ==  CONTENT){


                // Sets the title through translation when enabled; the tag set inside keeps a late
                // translation from landing on a recycled row.
                translateAndSetTitle(holder.tvTitle, notification.getNotificationTitle());
                Glide.with(mContext)
                    .load(notification.getNotificationImageUrl())
                    .into(holder.ivPostImage);


                String postTitle = notification.getNotificationTitle();
                String postImageUrl = notification.getNotificationImageUrl();
                String postUrl = notification.getNotificationUrl();


            

            // A stored URL reports 1; any other value shows the unfilled icon, and the same rule
            // applies to likes below.
            if (databaseViewModel.isNewsBookmarked(postUrl) == 1) {
                holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_filled);
            } else {
                holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
            }

            if(databaseViewModel.isNewsLiked(postUrl) == 1){
                holder.ivLike.setImageResource(R.drawable.ic_thumb_filled);
            } else {
                holder.ivLike.setImageResource(R.drawable.ic_thumb_unfilled);
            }

            holder.ivLike.setOnClickListener(view -> {

                Bundle bundle = new Bundle();
                bundle.putInt("clicked",1);
                mFirebaseAnalytics.logEvent("like_btn_recent_notifications",bundle);
                // The server receives the like state from before this click (1 if already liked);
                // its result only produces a toast, and the observer is bound to mContext as a
                // LifecycleOwner.
                commonViewModel.insertLikedNewsOnServer(databaseViewModel.isNewsLiked(postUrl), postTitle,postImageUrl,postUrl).observe((LifecycleOwner) mContext,resource -> {
                    switch (resource.status){
                        case SUCCESS:
                            if (resource.data != null) {
                                String message = ((LikeNewsResponse) resource.data).getMessage();
                                Utils.showToast(mContext,message);
                            }
                            break;
                        case ERROR:
                            Utils.showToast(mContext,resource.message);
                            break;
                    }
                });

                // Local state is flipped after the server request is issued: a liked URL is
                // deleted, otherwise a LikedNews row is inserted, and the icon follows the new
                // state.
                if (databaseViewModel.isNewsLiked(postUrl) == 1) {
                    databaseViewModel.deleteLikedNews(postUrl);
                    holder.ivLike.setImageResource(R.drawable.ic_thumb_unfilled);
                } else {
                    databaseViewModel.insertLikedNews(new LikedNews(postTitle,postUrl,true));
                    holder.ivLike.setImageResource(R.drawable.ic_thumb_filled);
                }
            });

            holder.ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (databaseViewModel.isNewsBookmarked(postUrl) == 1) {
                        databaseViewModel.deleteBookmarkByURl(postUrl);
                        holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
                        Utils.showToast(mActivityContext,"Bookmark removed");
                    } else {
                        // A bookmark is added only when the state reads exactly 0, so any value
                        // other than 0 or 1 leaves the bookmark and icon unchanged.
                        if (databaseViewModel.isNewsBookmarked(postUrl) == 0) {
                            databaseViewModel.addBookmark(new Bookmark(postTitle,postUrl));
                            holder.ivBookmark.setImageResource(R.drawable.ic_bookmark_filled);
                            Utils.showToast(mActivityContext,"Bookmarked");
                        }
                    }
                }
            });

            holder.ivShare.setOnClickListener(view -> {

                // Shares only the notification URL as plain text through a chooser; any exception
                // from building or starting the intent is logged instead of escaping the click.
                try{

                    Intent sendIntent1 = new Intent();
                    sendIntent1.setAction(Intent.ACTION_SEND);
                    sendIntent1.putExtra(Intent.EXTRA_TEXT, postUrl);
                    sendIntent1.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent1, "Share On:");
                    mActivityContext.startActivity(shareIntent);
                }catch(Exception e){
                    Utils.errorLog("shareNews", "Share news error: " + e.getMessage());

                }
            });
                }

        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(notification);
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Checks run in order: a divider wins over an ad slot, then any positive multiple of 6 is an
     * ad, and in large style index 2 is also an ad. In large style 0→5, 2→6, 6→6, 7→5, 12→6; in
     * small style index 2 gives 5.
     */
    public int getItemViewType(int position){

        Notification notification = notificationList.get(position);

        appPosition = position;
        
        String viewType = AppPreferences.getPostListViewType(mContext);
        if (notification.getDivider()) {
            return 0; // DIVIDER TYPE
        }

        if(position > 0 && position % LIST_AD_DELTA == 0){

            return LIST_AD_DELTA;
        }

        if (viewType.equals("large")) {
            if (position == 2) {
                return LIST_AD_DELTA;
            }
        }

        return CONTENT;
    }


    /**
     * Pending and finished preloads are destroyed here. Ads held by ViewHolderPrineRel instances are
     * released only through their own destroy().
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing both maps after destroying lets a later attach preload the same indexes again,
        // since preloadAdForPosition skips keys that are still present.
        super.onDetachedFromRecyclerView(recyclerView);
        // Clean up any remaining preloaded ads
        for (PrineRelView ad : preloadedAds.values()) {
            if (ad != null) {
                ad.destroy();
            }
        }
        preloadedAds.clear();
        preloadedAdViews.clear();
    }

    // Class for the ViewHolder used for standard items
    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found by id once per holder; CONTENT binding expects all five to exist in the card
         * layouts.
         */
        TextView tvTitle;
        ImageView ivPostImage;
        ImageView ivShare;
        ImageView ivBookmark;
        ImageView ivLike;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.postTitle);
            ivPostImage = itemView.findViewById(R.id.postImage);
            ivShare = itemView.findViewById(R.id.ivShare);
            ivBookmark = itemView.findViewById(R.id.ivBookmark);
            ivLike = itemView.findViewById(R.id.ivLike);

        }
    }

    // ViewHolder that loads an PrineRel native ad into its container
    public class ViewHolderPrineRel extends ViewHolder {
        /**
         * Assigned when the load starts and set back to null by destroy(), which is the only place
         * this ad is released.
         */
        private PrineRelView prineRelView;
        /**
         * Field initializers run after super(itemView) but before the constructor body, so the
         * style is already read, from the adapter's current mContext, when loadPrineRelNativeAd
         * needs it.
         */
        String viewType = AppPreferences.getPostListViewType(mContext);
        private boolean isAdLoaded = false;
        /**
         * Set just before the request and cleared by either callback; together with isAdLoaded it
         * stops a second call from starting another load for this holder.
         */
        private boolean isAdLoading = false;
        private int adPosition = -1;
        
        public ViewHolderPrineRel(@NonNull View itemView, Activity activity, int adPosition) {
            super(itemView);
            this.adPosition = adPosition;

            // Load PrineRel Native Ad
            loadPrineRelNativeAd(itemView, activity);
        }
        
        /**
         * Affects only the index shown in later log lines; the load request was already sent with
         * the value given to the constructor.
         */
        public void setAdPosition(int position) {
            this.adPosition = position;
        }

        /**
         * Builds a binder for the 250 layout with a main image in large style, or the 90 layout
         * without one otherwise, then requests a single ad tagged with the current adPosition.
         */
        private void loadPrineRelNativeAd(View rootView, Activity activity) {
            if (isAdLoaded || isAdLoading) {
                return; // Prevent duplicate loading
            }

            String adId = activity.getString(R.string.prinerel_native);
            Log.i("AFNPrineRelRecentNotificationsNative", "Loading fresh PrineRel Native Ad for position: " + adPosition);
            
            // Create PrineRelViewBinder based on view type
            PrineRelViewBinder viewBinder;
            if (viewType.equals("large")) {
                viewBinder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_250)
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
            } else {
                viewBinder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_90)
                        .iconImageId(R.id.ad_app_icon)
                        .titleId(R.id.ad_headline)
                        .callToActionId(R.id.ad_call_to_action)
                        .textId(R.id.ad_body)
                        .attributionId(R.id.ad_attribution)
                        .backImageId(R.id.ad_back)
                        .privacyIconId(R.id.ad_privacy_icon)
                        .isRoundedMode(true)
                        .build();
            }

            isAdLoading = true;
            
            prineRelView = new PrineRelView(activity, adId, new PrineRelViewListener() {
                @Override
                public void onReady(String network, int eCPM, View view) {
                    isAdLoaded = true;
                    isAdLoading = false;
                    Log.i("AFNPrineRelRecentNotificationsNative", "PrineRel Native Ad Ready for position: " + adPosition + " Network: " + network + " eCPM: " + eCPM);
                    if (rootView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) rootView;
                        // The container's existing children are replaced by the ad view, so only
                        // the loaded ad shows in the row.
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }
                }

                @Override
                public void onFail(int err) {
                    isAdLoading = false;
                    Log.e("AFNPrineRelRecentNotificationsNative", "PrineRel Native Ad Failed for position: " + adPosition + " Error: " + err);
                    // A failed load hides the whole row; isAdLoaded stays false.
                    rootView.setVisibility(View.GONE);
                    // No automatic retry
                }

                @Override
                public void onClick(String network) {
                    Log.i("AFNPrineRelRecentNotificationsNative", "PrineRel Native Ad Clicked for position: " + adPosition + " Network: " + network);
                }
            }, viewBinder);

            prineRelView.load("RecentNotificationsNativeAd_" + adPosition);
        }
        
        // Destroys the ad view
        public void destroy() {
            // Nulling the field makes repeated destroy() calls do nothing.
            if (prineRelView != null) {
                prineRelView.destroy();
                prineRelView = null;
            }
        }
    }

    // Preloads an ad for an upcoming position
    private void preloadAdForPosition(int position) {
        // An index at or beyond the list size is skipped, as is any index already in preloadedAds,
        // whether it is still loading or ready.
        if (position >= notificationList.size() || preloadedAds.containsKey(position)) {
            return;
        }
        
        String adId = mActivityContext.getString(R.string.prinerel_native);
        String viewType = AppPreferences.getPostListViewType(mContext);
        
        Log.i("AFNPrineRelRecentNotificationsNative", "Preloading ad for position: " + position);
        
        PrineRelViewBinder viewBinder;
        if (viewType.equals("large")) {
            viewBinder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_250)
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
        } else {
            viewBinder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_90)
                    .iconImageId(R.id.ad_app_icon)
                    .titleId(R.id.ad_headline)
                    .callToActionId(R.id.ad_call_to_action)
                    .textId(R.id.ad_body)
                    .attributionId(R.id.ad_attribution)
                    .backImageId(R.id.ad_back)
                    .privacyIconId(R.id.ad_privacy_icon)
                    .isRoundedMode(true)
                    .build();
        }
        
        // The ready view is only stored in preloadedAdViews; nothing in this callback attaches it
        // to a row.
        PrineRelView ad = new PrineRelView(mActivityContext, adId, new PrineRelViewListener() {
            @Override
            public void onReady(String network, int eCPM, View view) {
                preloadedAdViews.put(position, view);
                Log.i("AFNPrineRelRecentNotificationsNative", "Preloaded ad ready for position: " + position + " Network: " + network);
            }

            @Override
            public void onFail(int err) {
                Log.e("AFNPrineRelRecentNotificationsNative", "Preloaded ad failed for position: " + position + " Error: " + err);
                // Removing the entry on failure lets a later bind request this index again.
                preloadedAds.remove(position);
            }

            @Override
            public void onClick(String network) {
                Log.i("AFNPrineRelRecentNotificationsNative", "Preloaded ad clicked for position: " + position + " Network: " + network);
            }
        }, viewBinder);
        
        // Recorded before load starts, so the containsKey check blocks duplicates while the ad
        // loads and a failure callback has an entry to remove.
        preloadedAds.put(position, ad);
        ad.load("RecentNotificationsPreload_" + position);
    }
    
    // Returns the preloaded ad view for a position, if ready
    private View getPreloadedAdView(int position) {
        // Hands out a ready view once: both map entries are removed and the next ad index
        // (position + 6) is preloaded. While the ad is still loading or after it failed, null
        // comes back and the maps stay as they are.
        View adView = preloadedAdViews.get(position);
        if (adView != null) {
            preloadedAdViews.remove(position);
            preloadedAds.remove(position);
            // Preload next ad
            preloadAdForPosition(position + LIST_AD_DELTA);
        }
        return adView;
    }
    

    private void translateAndSetTitle(TextView textView, String originalTitle) {
        // The tag records which title this view should show, so a translation finishing after the
        // view was rebound to another notification is dropped by the check in onSuccess.
        textView.setTag(originalTitle);
        if (AppPreferences.isUnifiedTranslationEnabled(mContext) &&
                AppPreferences.isUnifiedTranslationLanguageSelected(mContext)) {

            String targetLanguageCode = AppPreferences.getUnifiedTranslationLanguageCode(mContext);

            if (targetLanguageCode == null || targetLanguageCode.isEmpty()) {
                // Default view if no language code is set
                textView.setText(originalTitle);
                return;
            }

            // Turns translation on in the shared TranslationManager for this language before the
            // text is sent for translation.
            translationManager.enableTranslation(targetLanguageCode);

            TranslationUtils.translateText(
                    originalTitle,
                    mContext,
                    new TranslationUtils.TextTranslationCallback() {
                        @Override
                        public void onSuccess(String translatedText) {
                            // Compares against the current tag rather than a captured view state,
                            // since the same TextView may have been reused for another row by the
                            // time the callback runs.
                            if (!Objects.equals(originalTitle, textView.getTag())) {
                                return;
                            }
                            try {
                                textView.setText(translatedText);
                            } catch (Exception e) {
                                Log.e("RecentNotificationsAdapter", "Error setting translated title", e);
                                // Fallback to original title if there's an error
                                textView.setText(originalTitle);
                            }
                        }
                    }
            );
        } else {
            // Default view if translation is disabled
            textView.setText(originalTitle);
        }
    }

    @Override
    public long getItemId(int position) {
        // The index itself is the id, so ids follow position rather than the notification at that
        // position.
        return position;
    }
}
