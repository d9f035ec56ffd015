/*
 * Plays a YouTube video passed in through the launching Intent in an embedded player, lists other
 * videos from CommonViewModel below it, and swaps the playing video when a list item is tapped.
 * onCreate sets things up in a fixed order: toolbar, scroll-to-top button, view model and an empty
 * videoList, then loadAndPlayVideo sets youtubeVideoUrl, then getYouTubeVideosFromApi filters the
 * list against that URL. youtubeVideoUrl and mYouTubePlayer are shared by the share button, the
 * player callbacks, the list click handler and back handling. For non-subscribers an interstitial
 * ad is loaded at start, retried on load failure and shown on back press. Its dismissal or show
 * failure finishes the activity; without an ad, back finishes directly.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.databinding.ActivityVideoPlayingBinding;
import com.wellalix.sciencenews.models.YoutubeVideo;
import com.wellalix.sciencenews.ui.adapters.VideosListAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The activity is also the list's click listener: setupRecyclerView passes this to the adapter as
 * both the activity and the listener, so taps arrive in onVideoClick.
 */
public class VideoPlayingActivity extends AppCompatActivity implements VideosListAdapter.VideoClickListener {
    private ActivityVideoPlayingBinding mBinding;
    private VideosListAdapter mAdapter;
    private CommonViewModel commonViewModel;
    private Context mContext;
    private YouTubePlayer mYouTubePlayer;
    /**
     * Set and cleared by the FullscreenListener callbacks, and also cleared by handleBackPress
     * when it leaves while in fullscreen.
     */
    private boolean isFullScreen = false;
    /**
     * URL of the video currently shown. It starts as the Intent extra and is replaced by
     * onVideoClick. The share button, the list filter and the YouTube-app fallback in onError all
     * read it at the time they run.
     */
    private String youtubeVideoUrl;
    private final String youTubeChannelUrl = "https://www.youtube.com/@ExampleChannel?sub_confirmation=1";
    /**
     * The adapter holds this same list instance, so it is always changed in place with clear and
     * addAll followed by notifyDataSetChanged, never reassigned.
     */
    private List<YoutubeVideo> videoList;
    /**
     * Null until a load succeeds, and set back to null after dismissal, show failure, load failure
     * or destroy, so a non-null value means an ad ready to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Read once here; it is not refreshed while the activity lives, so both the ad load below and
     * handleBackPress use this snapshot.
     */
    private boolean isUserSubscribed;
    private NestedScrollView nestedScrollView;
    private FloatingActionButton fabScrollToTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityVideoPlayingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Load subscription status from AppPreferences
        isUserSubscribed = AppPreferences.getSubscriptionStatus(this);

        // ---- Hide status bar for full-screen-like experience ----
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // ---- Hide action bar ----
        if (getSupportActionBar() != null) {
            // Runs before setupToolbar, so it acts on whatever action bar exists before the
            // toolbar is installed as the support action bar.
            getSupportActionBar().hide();
        }

        // ---- Set up the context ----
        mContext = VideoPlayingActivity.this;

        // ---- Set up toolbar ----
        setupToolbar();

        // ---- Set up scroll to top functionality ----
        setupScrollToTop();

        // ---- Get the viewModel ----
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // ---- Initialize video list ----
        videoList = new ArrayList<>();

        // ---- Load and play Video ----
        loadAndPlayVideo();

        // ---- Get videos from API ----
        getYouTubeVideosFromApi();

        // ---- Set on click listeners ----
        mBinding.tvBtnShare.setOnClickListener(view -> shareVideo(youtubeVideoUrl));

        // Opens the channel link through the same Utils helper used for the video fallback in
        // onError.
        mBinding.lytFollowUsYoutube.setOnClickListener(view -> Utils.openVideoInYouTubeApp(this, youTubeChannelUrl));

        // Subscribers get no ad load at start, so mInterstitialAd stays null for them unless
        // handleBackPress starts one.
        if(!isUserSubscribed){
            // ---- Load interstitial ad for back button ----
            loadInterstitialAd();
        }

        // ---- Set up back press handling ----
        setupBackPressHandling();
    }

    /**
     * Installing the toolbar as the support action bar makes its up arrow arrive in
     * onOptionsItemSelected as android.R.id.home, which is routed to handleBackPress.
     */
    private void setupToolbar() {
        // Set up toolbar with back button, no title
        mBinding.toolbar.setTitle("");
        setSupportActionBar(mBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupScrollToTop() {
        // Initialize NestedScrollView and FAB
        nestedScrollView = findViewById(R.id.nestedScrollView);
        fabScrollToTop = findViewById(R.id.fabScrollToTop);

        if (nestedScrollView != null && fabScrollToTop != null) {
            // Set up scroll listener
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.d("VideoPlayingActivity", "Scroll change - Y: " + scrollY + ", Old Y: " + oldScrollY);

                    // Show FAB when scrolled down at all, hide when at top
                    if (scrollY > 0) { // Always show arrow when scrolled down
                        if(fabScrollToTop.getVisibility() != View.VISIBLE) {
                            fabScrollToTop.show();
                            Log.d("VideoPlayingActivity", "FAB shown - scrolling started");
                        }
                    } else {
                        if(fabScrollToTop.getVisibility() == View.VISIBLE) {
                            fabScrollToTop.hide();
                            Log.d("VideoPlayingActivity", "FAB hidden - at top");
                        }
                    }
                }
            });

            // Set click listener for FAB
            fabScrollToTop.setOnClickListener(view -> {
                Log.d("VideoPlayingActivity", "FAB clicked - scrolling to top");
                // Hidden right away rather than waiting for the scroll listener to see scrollY
                // reach 0 at the end of the smooth scroll.
                nestedScrollView.smoothScrollTo(0, 0);
                fabScrollToTop.hide();
            });

            // Show FAB initially after a delay
            new Handler().postDelayed(() -> {
                if (fabScrollToTop != null && fabScrollToTop.getVisibility() != View.VISIBLE) {
                    fabScrollToTop.show();
                    Log.d("VideoPlayingActivity", "FAB initially shown");

                    // Hide the FAB after 3 seconds if the view was not scrolled
                    new Handler().postDelayed(() -> {
                        // Rechecks the scroll position at run time, so a scroll during the 3
                        // seconds keeps the button visible.
                        if (fabScrollToTop != null && nestedScrollView != null && nestedScrollView.getScrollY() == 0) {
                            fabScrollToTop.hide();
                            Log.d("VideoPlayingActivity", "FAB auto-hidden (no scroll)");
                        }
                    }, 3000); // 3 seconds
                }
            }, 2000); // Initial 2 second delay

            // Log RecyclerView scrolling
            mBinding.rvYoutubeVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.d("VideoPlayingActivity", "RecyclerView scrolled - dx: " + dx + ", dy: " + dy);
                }
            });

        } else {
            Log.e("VideoPlayingActivity", "NestedScrollView or FAB is null");

        }
    }

    /**
     * Registers a lifecycle-bound observer whose status drives the progress bar and the list. It
     * is called from onCreate and again from onVideoClick after each tap.
     */
    private void getYouTubeVideosFromApi() {
        commonViewModel.getYoutubeVideos().observe(this, apiResponseResource -> {
            switch (apiResponseResource.status){
                case LOADING:
                    mBinding.videoProgressbar.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    if(apiResponseResource.data != null && !apiResponseResource.data.isEmpty()){
                        // Rebuilds the shared list in place so the adapter, which holds the same
                        // instance, sees the new contents.
                        videoList.clear();

                        // Filter out the current playing video
                        for (YoutubeVideo video :
                                apiResponseResource.data) {
                            // Drops entries with a null URL and the entry whose URL string exactly
                            // equals the playing one; the same video under a differently written
                            // URL stays in the list.
                            if (video.getVideoUrl() != null && !video.getVideoUrl().equals(youtubeVideoUrl)) {
                                videoList.add(video);
                            }
                        }

                        // Remove duplicates using LinkedHashSet to preserve order
                        LinkedHashSet<YoutubeVideo> uniqueVideos = new LinkedHashSet<>(videoList);
                        videoList.clear();
                        videoList.addAll(new ArrayList<>(uniqueVideos));

                        // The adapter is created once, on the first non-empty result; later
                        // results only notify it, since it already holds videoList.
                        if(mAdapter == null){
                            setupRecyclerView();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                        mBinding.videoProgressbar.setVisibility(View.GONE);
                        mBinding.rvYoutubeVideos.setVisibility(View.VISIBLE);

                        // Force layout update for RecyclerView
                        mBinding.rvYoutubeVideos.post(() -> {
                            mBinding.rvYoutubeVideos.requestLayout();
                        });

                        Utils.infoLog("VideoList", "Loaded " + videoList.size() + " videos from API");

                        // Debug: Check current video URL vs first video in list
                        Log.d("VideoPlayingActivity", "Current video URL: " + youtubeVideoUrl);
                        Log.d("VideoPlayingActivity", "First video in list: " + (videoList.isEmpty() ? "none" : videoList.get(0).getVideoUrl()));

                        // Debug RecyclerView visibility
                        Log.d("VideoPlayingActivity", "RecyclerView visibility: " + mBinding.rvYoutubeVideos.getVisibility());

                        // Check RecyclerView height after layout
                        mBinding.rvYoutubeVideos.post(() -> {
                            Log.d("VideoPlayingActivity", "Post-layout - RecyclerView height: " + mBinding.rvYoutubeVideos.getHeight());
                            Log.d("VideoPlayingActivity", "Post-layout - NestedScrollView height: " + (nestedScrollView != null ? nestedScrollView.getHeight() : "null"));
                        });
                        Log.d("VideoPlayingActivity", "RecyclerView measured height: " + mBinding.rvYoutubeVideos.getMeasuredHeight());
                        Log.d("VideoPlayingActivity", "RecyclerView height: " + mBinding.rvYoutubeVideos.getHeight());

                        // Force layout update and scroll check
                        mBinding.rvYoutubeVideos.post(() -> {
                            Log.d("VideoPlayingActivity", "Post-layout - RecyclerView height: " + mBinding.rvYoutubeVideos.getHeight());
                            Log.d("VideoPlayingActivity", "Post-layout - NestedScrollView height: " + (nestedScrollView != null ? nestedScrollView.getHeight() : "null"));

                            // Force layout update
                            mBinding.rvYoutubeVideos.requestLayout();
                            mBinding.getRoot().invalidate();
                            mBinding.getRoot().requestLayout();
                        });
                    }else {
                        Utils.showToast(mContext, "No videos found");
                        mBinding.videoProgressbar.setVisibility(View.GONE);
                    }
                    break;
                case ERROR:
                    // Falls back to a fixed text when the resource carries no message, so the
                    // toast never shows "null".
                    String errorMsg = apiResponseResource.message != null ? apiResponseResource.message : "Unknown error";
                    Utils.showToast(mContext, "Error loading videos: " + errorMsg);
                    mBinding.videoProgressbar.setVisibility(View.GONE);
                    break;
            }
        });
    }

    private void setupRecyclerView() {
        Log.d("VideoPlayingActivity", "setupRecyclerView called with " + videoList.size() + " videos");
        // The adapter is given the videoList reference itself, which is why every later update
        // mutates that list instead of replacing it.
        mAdapter = new VideosListAdapter(mContext, videoList, this, this);

        // Disable fixed size to allow RecyclerView to expand
        mBinding.rvYoutubeVideos.setHasFixedSize(false);
        mBinding.rvYoutubeVideos.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvYoutubeVideos.setAdapter(mAdapter);

        Log.d("VideoPlayingActivity", "RecyclerView adapter set with " + mAdapter.getItemCount() + " items");

        // Force layout update
        mBinding.rvYoutubeVideos.requestLayout();
    }

    private void loadAndPlayVideo() {
        // All three extras may be absent. A null title leaves the title view empty, and a null URL
        // makes sharing send null and skips the history write.
        String youtubeVideoId = getIntent().getStringExtra("youtube_video_id");
        String youtubeVideoTitle = getIntent().getStringExtra("youtube_video_title");
        youtubeVideoUrl = getIntent().getStringExtra("youtube_video_url");

        mBinding.tvVideoTitle.setText(youtubeVideoTitle);

        // Requests visible player controls and the player's own fullscreen button, whose events
        // arrive in the FullscreenListener below.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)  // Show controls
                .fullscreen(1)  // Enable fullscreen button
                .build();

        // With no ID extra, no player is set up and no toast is shown. With an empty ID, a toast
        // is shown and the method returns. In both cases mYouTubePlayer stays null, so
        // onVideoClick only changes the title and list.
        if (youtubeVideoId != null){
            if (youtubeVideoId.isEmpty()){
                Utils.showToast(mContext, "Video is not playable");
                return;
            }

            // Turns off the view's own setup so that the initialize call below, which passes the
            // options, is the one that creates the player.
            mBinding.youtubePlayerView.setEnableAutomaticInitialization(false);

            // Observe lifecycle for proper cleanup
            getLifecycle().addObserver(mBinding.youtubePlayerView);

            // Add fullscreen listener
            mBinding.youtubePlayerView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                    isFullScreen = true;
                    mBinding.youtubePlayerView.setVisibility(View.GONE);
                    mBinding.fullScreenViewContainer.setVisibility(View.VISIBLE);
                    // Add the full screen view to the container
                    mBinding.fullScreenViewContainer.addView(fullscreenView);
                }

                @Override
                public void onExitFullscreen() {
                    isFullScreen = false;
                    mBinding.youtubePlayerView.setVisibility(View.VISIBLE);
                    mBinding.fullScreenViewContainer.setVisibility(View.GONE);
                    // Remove all views from the container
                    mBinding.fullScreenViewContainer.removeAllViews();
                }
            });

            mBinding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Starts the Intent's video from 0 seconds as soon as the player is ready.
                    youTubePlayer.loadVideo(youtubeVideoId, 0);
                    // Stored only once the player is ready; until then onVideoClick and
                    // handleBackPress see null and skip loading or pausing.
                    mYouTubePlayer = youTubePlayer;

                    // Add video to reading history when the player is ready
                    // Save any non-empty title immediately
                    if (youtubeVideoTitle != null && !youtubeVideoTitle.isEmpty() && youtubeVideoUrl != null) {
                        new Thread(() -> {
                            try {
                                // Use video ID as consistent key for YouTube videos to prevent duplicates
                                // If videoId is null, use the current time instead
                                int articleKey;
                                if (youtubeVideoId != null) {
                                    // For YouTube videos, use a consistent key based on video ID
                                    articleKey = youtubeVideoId.hashCode();
                                } else {
                                    // Fallback: use the current time
                                    articleKey = (int) System.currentTimeMillis();
                                }

                                // Built with the numeric key, the title and the URL, then handed
                                // to DatabaseViewModel on the worker thread; any exception is only
                                // logged.
                                ReadingHistory readingHistory = new ReadingHistory(articleKey, youtubeVideoTitle, youtubeVideoUrl);
                                DatabaseViewModel databaseViewModel = new ViewModelProvider(VideoPlayingActivity.this).get(DatabaseViewModel.class);
                                databaseViewModel.addReadingHistory(readingHistory);
                                Log.i("AFNHistory", "Added video to reading history: " + youtubeVideoTitle);
                            } catch (Exception e) {
                                Log.e("AFNHistory", "Error adding video to reading history: " + e.getMessage());
                            }
                        }).start();
                    }
                }

                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);

                    // Log the error for debugging
                    Log.e("VideoPlayingActivity", "YouTube player error: " + error.toString() + " (Error code: " + error.name() + ")");


                    // Handle Error 15 and other video playability issues
                    if (error == PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER ||
                            error.toString().contains("15") ||
                            error.toString().toLowerCase().contains("not playable")) {

                        // Open in YouTube app
                        if (youtubeVideoUrl != null && !youtubeVideoUrl.isEmpty()) {
                            Log.d("VideoPlayingActivity", "Opening video in YouTube app: " + youtubeVideoUrl);
                            Utils.openVideoInYouTubeApp(VideoPlayingActivity.this, youtubeVideoUrl);
                        } else {
                            Log.e("VideoPlayingActivity", "Cannot open in YouTube app - video URL is null or empty");
                        }

                        Utils.showToast(mContext, "This video cannot be played in the embedded player. Opening in YouTube app...");
                    }
                    else {
                        // For other errors, try to open in YouTube app as fallback
                        if (youtubeVideoUrl != null && !youtubeVideoUrl.isEmpty()) {
                            Utils.openVideoInYouTubeApp(VideoPlayingActivity.this, youtubeVideoUrl);
                        }
                        Utils.showToast(mContext, "Error playing video. Trying YouTube app...");
                    }
                }
            }, options);
        }
    }

    /**
     * Sends the URL as plain text through a system chooser; any exception from starting it is
     * logged and nothing else happens.
     */
    private void shareVideo(String videoUrl) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share On:");
            startActivity(shareIntent);
        } catch (Exception e){
            Utils.errorLog("shareNews", "Share news error: " + e.getMessage());

        }
    }

    @Override
    public void onVideoClick(YoutubeVideo youtubeVideo) {
        Log.d("VideoPlayingActivity", "Video clicked: " + youtubeVideo.getVideoTitle());

        // Update current video URL and title
        youtubeVideoUrl = youtubeVideo.getVideoUrl();
        mBinding.tvVideoTitle.setText(youtubeVideo.getVideoTitle());

        // Load new video
        if (mYouTubePlayer != null) {
            // The ID is taken from the clicked URL by Utils.getVideoIdFromYoutubeUrl, because the
            // list items carry URLs rather than IDs.
            String videoId = Utils.getVideoIdFromYoutubeUrl(youtubeVideo.getVideoUrl());
            Log.d("VideoPlayingActivity", "Loading video ID: " + videoId);
            mYouTubePlayer.loadVideo(videoId, 0);
        } else {
            Log.d("VideoPlayingActivity", "YouTube player is null");
        }

        // Refresh video list to remove the newly played video
        Log.d("VideoPlayingActivity", "Refreshing video list after click");
        // Clearing and notifying empties the list at once. The new load is then filtered against
        // the updated youtubeVideoUrl, so the just-played video is dropped and the previous one
        // can reappear.
        videoList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getYouTubeVideosFromApi();
    }

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit ID comes from a string resource; the result arrives asynchronously in the
        // callback below.
        InterstitialAd.load(this, getString(R.string.admob_video_interstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("AFNAdmobInterstitial", "Admob Interstitial Loaded");

                        // The content callback is attached as soon as the ad loads, so finishing
                        // the activity is tied to the ad's outcome. handleBackPress does not call
                        // finish itself when it shows an ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.i("AFNAdmobInterstitial", "✅ Interstitial ad dismissed, finishing activity");
                                // Cleared before finish so a later back press cannot try to show
                                // the same, already used ad.
                                mInterstitialAd = null;
                                // Finish the activity after interstitial ad is dismissed
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.e("AFNAdmobInterstitial", "❌ Interstitial ad failed to show: " + adError.getMessage());
                                mInterstitialAd = null;
                                // Finish the activity even if ad fails to show
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("AFNAdmobInterstitial", "✅ Interstitial ad displayed successfully");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Logs the full load error before clearing the field and scheduling the
                        // retry.
                        Log.d("AFNAdmobInterstitial", loadAdError.toString());
                        // Each failed load schedules another attempt, so loads keep retrying every
                        // 2 seconds until one succeeds or the screen closes.
                        mInterstitialAd = null;

                        // Try to reload ad after a short delay
                        reloadInterstitialAd();
                    }
                });
    }

    /**
     * Reload interstitial ad after a delay
     */
    private void reloadInterstitialAd() {
        // Runs only from onAdFailedToLoad; each run schedules at most one new load attempt.
        Log.d("AFNAdmobInterstitial", "🔄 Attempting to reload interstitial ad...");

        // Reload ad after 2 seconds if none has been loaded meanwhile
        new android.os.Handler().postDelayed(() -> {
            // The retry is skipped if an ad arrived during the delay, or if the activity is closing.
            if (mInterstitialAd == null && !isFinishing() && !isDestroyed()) {
                loadInterstitialAd();
            }
        }, 2000);
    }

    /**
     * The callback is enabled from the start, so system back always goes to handleBackPress
     * instead of the default finish.
     */
    private void setupBackPressHandling() {
        // Handle back button press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    /**
     * Shared by system back and the toolbar up arrow. The player is paused first so playback stops
     * whether an ad is shown or the activity finishes.
     */
    private void handleBackPress() {
        // Always pause video before any navigation
        if (mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }

        // In this branch the activity stays open; the ad's dismissal or show failure calls finish.
        if (!isUserSubscribed && mInterstitialAd != null) {
            Log.i("AFNAdmobInterstitial", "✅ Showing interstitial ad on back press");
            mInterstitialAd.show(VideoPlayingActivity.this);
        } else {
            Log.w("AFNAdmobInterstitial", "⚠️ No ad available - ad state: " + ", exists=" + (mInterstitialAd != null));

            // Reload ad for next time if no ad is available
            if (mInterstitialAd == null) {
                Log.d("AFNAdmobInterstitial", "🔄 Loading new ad for next time...");
                loadInterstitialAd();
            }

            // Handle full screen return
            if (isFullScreen) {
                mBinding.fullScreenViewContainer.setVisibility(View.GONE);
                mBinding.youtubePlayerView.setVisibility(View.VISIBLE);
                mBinding.fullScreenViewContainer.removeAllViews();
                isFullScreen = false;
                // Video is already paused, just finish
                finish();
            } else {
                // Finish the activity manually
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow follows the same path as system back, including the ad.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player view after the superclass teardown, whether or not the player was
        // ever initialized.
        mBinding.youtubePlayerView.release();
        if (mInterstitialAd != null) {
            // Drops the ad reference so the destroyed activity no longer holds it.
            mInterstitialAd = null;
        }
    }
}
