/*
 * Fetches recent notifications through CommonViewModel, lists them in a RecyclerView, and routes a
 * tapped link to YouTube, CompleteNews or a Custom Tab. onCreate reads the subscription and Chrome
 * flags first, because the recycler setup, the click routing and the banner all depend on them. It
 * also binds the Custom Tab service and stamps the badge time before starting the fetch.
 * Non-subscribers get a bottom banner in its own container.
 */
package com.wellalix.sciencenews.ui.activities;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.listener.PrineRelViewListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.models.recentnotificationmodel.Notification;
import com.wellalix.sciencenews.ui.adapters.RecentNotificationsAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recent push notifications fetched from the server; a tap opens YouTube links externally
 * and other links in CompleteNews or a Custom Tab, depending on Chrome and subscription status.
 */
public class RecentNotificationsActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Kept as a field so the banner view outlives bottomBannerAd. It is created only for
     * non-subscribers and stays null otherwise.
     */
    public PrineRelView  ad1;
    private ProgressBar mProgressbar;
    private LinearLayout mLinearLayout;
    /**
     * Only ever grows. Each successful response appends to it, and the adapter is built on this
     * same list.
     */
    private ArrayList<Notification> notificationsList;
    private RecyclerView mRecyclerView;
    private RecentNotificationsAdapter mAdapter;
    private CustomTabHelper customTabHelper;
    private boolean isChromeInstalled, subStatus;

    /**
     * The progress bar stays visible until a SUCCESS or ERROR status arrives; any other status
     * leaves it showing. ViewModelProvider returns the same CommonViewModel for this activity on
     * every lookup.
     */
    private void getNotificationsFromApi() {
        mProgressbar.setVisibility(View.VISIBLE);

        new ViewModelProvider(this).get(CommonViewModel.class).getRecentNotifications().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    mProgressbar.setVisibility(View.GONE);
                    // A missing body and a body with no notification list are both treated as
                    // empty.
                    List<Notification> notifications = resource.data == null ? null : resource.data.getNotifications();
                    // An empty list only shows a toast and leaves the RecyclerView without an adapter.
                    if (notifications == null || notifications.isEmpty()) {
                        Utils.appToast(mContext, "No recent notifications available.");
                    } else {
                        notificationsList.addAll(notifications);
                        // The adapter is built only after every notification is in notificationsList;
                        // it is created once per successful response and then attached to the
                        // RecyclerView.
                        setAdaptAndClickListener();
                        // attaching adapter object with recycler view
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    break;
                case ERROR:
                    mProgressbar.setVisibility(View.GONE);
                    // The resource's message is shown as it is, with no prefix.
                    Utils.appToast(mContext, resource.message);
                    break;
            }
        });
    }

    /**
     * With the YouTube package present the intent is pinned to it; otherwise any app that handles
     * the URL may open it.
     */
    private void openVideoInYouTubeApp(String url) {
        try {
            if (Utils.isYouTubeAppAvailable(getPackageManager())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException ex) {
            // ActivityNotFoundException means no app accepted the intent, and it is reported as a
            // missing YouTube app. Any other failure is only logged.
            ex.printStackTrace();
            Toast.makeText(this, "Youtube app is not installed", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Log.e("ExternalBrowser", "Error opening url " + ex);
        }
    }


    private void setAdaptAndClickListener() {
        // The Activity cast holds because onCreate sets mContext to this activity before any
        // response can build the adapter.
        mAdapter = new RecentNotificationsAdapter(notificationsList, mContext, (Activity)mContext, notification -> {
            String title = notification.getNotificationTitle();
            String url = notification.getNotificationUrl();
            // Links are matched by substring, so any URL containing "youtube.com" anywhere, not
            // only in the host, goes to the YouTube path.
            if (url.contains("youtube.com") || url.contains("https://youtu.be")) {
                openVideoInYouTubeApp(url);
            } else {

                // A Custom Tab is used only when Chrome is installed and the user is subscribed;
                // either condition failing falls back to the in-app CompleteNews screen.
                if (!isChromeInstalled || !subStatus){
                    Intent intent = new Intent(this, CompleteNews.class);
                    intent.putExtra("post_title", title);
                    intent.putExtra("post_url", url);
                    intent.putExtra("isFromNotificationHistory",true);
                    startActivity(intent);

                }
               else{
                    // When translation is switched on, the Custom Tab opens the translate URL
                    // wrapping the link rather than the link itself.
                    if (AppPreferences.getTranslateStatus(mContext)){
                        customTabHelper.showCustomTabs(Utils.getTranslateUrl(mContext,url));
                    }else {
                        customTabHelper.showCustomTabs(url);
                    }

                }

            }
        });

    }

    private void setupRecyclerView() {
        mRecyclerView = findViewById(R.id.history_recycleView);
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Subscribers see no banner, so the padding reserved for it is removed.
        if(subStatus){
            mLinearLayout.setPadding(0,0,0,0);
        }
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.recentNotificationToolbar);
        mToolbar.setTitle("Recent Notifications");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Records when the history was last opened, for the notification badge; any failure is
     * swallowed so opening the screen never crashes here.
     */
    private void storeCurrentTime(Context context){
        try {
            long CURRENT_TIME = System.currentTimeMillis();
            AppPreferences.storeTimeForNotificationBadge(context,CURRENT_TIME);
        }
        catch (Exception e){
            e.getStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recent_notifications);
        mContext = this;
        mProgressbar = findViewById(R.id.mProgressBar);

        mLinearLayout = findViewById(R.id.recentNotificationsLinearLayout);
        notificationsList = new ArrayList<>();
        // subStatus and isChromeInstalled are read once at creation and decide link routing and
        // ads for the life of this activity.
        subStatus = AppPreferences.checkSubcriptionStatus(mContext);

        // Only this exact package name is checked.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);
        // Bound during creation, before the list exists, so the service is already bound when a
        // tap first calls showCustomTabs.
        customTabHelper.bindCustomTabsService();

        // Saved before the fetch, so the badge timestamp moves even when the request later fails.
        storeCurrentTime(mContext);
        setupToolbar();
        setupRecyclerView();
        getNotificationsFromApi();

        // The banner request starts after the list fetch, and subscribers never create ad1.
        if (!subStatus){
            bottomBannerAd();
        }

    }

    /**
     * Each call builds a new banner view and loads it under the "RecentNotificationsBottomBanner"
     * tag. Failures and clicks are ignored, so the container keeps whatever it held before.
     */
    public void bottomBannerAd() {

        ad1 = new PrineRelView(this, getString(R.string.prinerel_banner),
                new PrineRelViewListener() {

                    @Override
                    public void onReady(String adNetwork, int ecpm, View view) {

                        LinearLayout adContainer = findViewById(R.id.banner_container_notifications_history);
                        // Clearing first means a later onReady replaces the earlier ad instead of
                        // adding a second one below it.
                        adContainer.removeAllViews();
                        // An ad view may still be attached to an earlier parent; it must be
                        // detached before addView, which throws for a view that already has a
                        // parent.
                        if(view.getParent() != null && view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeAllViews();
                        }
                        adContainer.addView(view);
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }

                    @Override
                    public void onClick(String network) {
                    }
                }, null);
        ad1.load("RecentNotificationsBottomBanner");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow behaves like the Back key.
        if (id==android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
