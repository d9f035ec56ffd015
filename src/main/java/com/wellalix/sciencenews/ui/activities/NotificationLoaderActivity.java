/*
 * Shows a news page opened from a notification inside a WebView, with reading-history, bookmark,
 * translation, font-size, share and open-in-browser actions, and ads for users without a
 * subscription. onCreate reads the URL, title and id from the launching intent, starts worker
 * threads that open the bookmarks database, record the notification count and add a history entry,
 * then configures and loads the WebView, either directly or through the translation flow.
 * Unsubscribed users get a PrineRel bottom banner and an AdMob interstitial that is shown on back
 * or toolbar-up, and leaving through those paths goes to MainActivity either at once or from the
 * interstitial's dismiss or show-failure callback. The font-size slider and the WebView share one
 * stored progress value, scaled by 25 into a text zoom percent.
 */
package com.wellalix.sciencenews.ui.activities;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelInitListener;
import prinerel.sdk.listener.PrineRelViewListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.bookmarks.Bookmark;
import com.wellalix.sciencenews.databases.bookmarks.BookmarkDao;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.databinding.ActivityNotificationLoaderBinding;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.ChromeCustomTabHelper;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

/**
 * The back gesture and the toolbar up arrow both start MainActivity and finish this activity
 * instead of simply returning to whatever launched it.
 */
public class NotificationLoaderActivity extends AppCompatActivity {

    // Activity objects
    private ActivityNotificationLoaderBinding binding;

    /**
     * Filled from the intent extras notificationId, notificationTitle and notificationNewsUrl;
     * each stays null when its extra or the whole bundle is missing, and a null URL makes onCreate
     * finish the activity.
     */
    private String notificationUrl, notificationTitle, notificationId;

    /**
     * Bound to the custom tabs service in onCreate and used only by the open-in-browser menu
     * action.
     */
    private ChromeCustomTabHelper customTabHelper;
    /**
     * Set to true whenever a translated URL is loaded, either from the stored language or from the
     * language picker.
     */
    private boolean isPageTranslated;

    // ViewModel Objects
    private DatabaseViewModel databaseViewModel;
    /**
     * Used from the onCreate worker thread to record that this notification was opened.
     */
    private CommonViewModel commonViewModel;

    /**
     * Same object as the activity, kept so lambdas and listeners can pass a Context without
     * qualifying this.
     */
    private Context mContext;

    //Database objects
    private BookmarkDao bookmarkDao;

    //Menu objects
    MenuItem bookmarkItem;

    public static final String PRINEREL_TAG = "PrinerelAds";
    /**
     * Filled by requestAllAds with the ad SDK's country, or the placeholder noCountryCode when
     * initialisation has not finished.
     */
    private String countryCode;
    /**
     * Null until an AdMob load succeeds, and set back to null when the ad is dismissed, fails to
     * show, fails to load, or the activity is destroyed; handleBackPress uses null to choose
     * between showing an ad and navigating at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * smallBannerAd holds the most recently built bottom banner; both fields are destroyed in
     * onDestroy when non-null.
     */
    private PrineRelView smallBannerAd, largeBannerAd;

    //purchase
    private boolean isUserSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and every later method that touches its
        // views.
        binding = ActivityNotificationLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;

        setupToolbar();

        customTabHelper = new ChromeCustomTabHelper(mContext);
        customTabHelper.bindCustomTabsService();

        // Initialise viewModel objects
        databaseViewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        // Both view models are created before the worker threads below, which call into them.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Read once; the ad, back-press and restart logic all branch on this cached value, so a
        // subscription change only takes effect when a new instance of this activity is created.
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);
        Utils.infoLog("subStatsu", "User subscribed: " + isUserSubscribed);


        //set intent extras to global variables
        getIntentExtras();

        // Handle YouTube URLs - launch YouTube app
        if (notificationUrl != null && (notificationUrl.contains("youtube.com") || notificationUrl.contains("https://youtu.be"))) {
            // A matching video URL is handed to the external app, but the activity keeps going and
            // still loads the URL in the WebView below; onRestart then sends the user to
            // MainActivity when they come back.
            Log.i("YT", "Youtube video url " );
            Utils.openVideoInYouTubeApp(this, notificationUrl);
        } else {
            Log.i("YT", "Not a youtube video url " );
        }

        // Initialize database operations asynchronously (include notification count)
        new Thread(() -> {
            // Runs on a worker thread so opening the bookmarks database does not block onCreate.
            // Until it finishes bookmarkDao stays null and the menu skips its bookmark check,
            // which is why the menu is invalidated afterwards: onCreateOptionsMenu reruns and sets
            // the right icon.
            initBookmarksDatabase();
            // Update menu on UI thread
            runOnUiThread(() -> invalidateOptionsMenu());
            // Runs on the same worker thread after the database is opened; notificationId may
            // still be null here.
            sendNotificationCountIncrement();
        }).start();

        // Starts its own worker thread and does not wait for the bookmark thread, so the two can
        // finish in either order.
        saveToReadingHistory();

        if (notificationUrl != null) {
            // initWebView may route through translatePage instead of loading directly, which can
            // show a dialog and delay loading until a language is chosen or the dialog is
            // cancelled.
            initWebView(notificationUrl);

            isPageTranslated = false;

            if (!isUserSubscribed) {
                // Ad SDK initialisation runs on its own thread while requestAllAds continues on
                // the main thread without waiting for it.
                new Thread(() -> initPrineRel()).start();
                requestAllAds();
            }

            // Handle back button with modern predictive back gesture API
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Registered only when a URL was found, so the system back gesture goes
                    // through the interstitial and MainActivity logic instead of the default
                    // finish.
                    handleBackPress();
                }
            });

        } else {
            Log.e("NotificationLoader", "Notification URL is null");
            Utils.showToast(mContext, "Error: Missing notification URL");
            // A missing URL ends the activity right away; no back callback or ads are set up on
            // this path, though the worker threads above were already started.
            finish();
        }

    }

    /**
     * When an ad is held and the user is unsubscribed, the ad is shown and navigation is left to
     * the full-screen callbacks in getInterstitial, which start MainActivity on dismissal or on a
     * failure to show. Otherwise a new load is started if no ad is held, and MainActivity opens at
     * once.
     */
    private void handleBackPress() {
        if (!isUserSubscribed && mInterstitialAd != null) {
            Log.i("AFNAdmobInterstitial", "✅ Showing interstitial ad on back press");
            AppPreferences.logFireBaseEvent(getApplicationContext(), "Interstitial_show_back_pressed", "called");
            mInterstitialAd.show(this);
        } else {
            Log.w("AFNAdmobInterstitial", "⚠️ No ad available - ad state: exists=" + (mInterstitialAd != null));
            // Try to load interstitial ad for next time
            if (mInterstitialAd == null) {
                Log.d("AFNAdmobInterstitial", "🔄 Loading new ad for next time...");
                getInterstitial();
            }

            // Navigate to main activity immediately if no ad to show
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * The title is blanked before the toolbar becomes the action bar; the up arrow it enables
     * reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        binding.notificationLoaderToolbar.setTitle("");
        setSupportActionBar(binding.notificationLoaderToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Gets data from intent extras.
     */
    private void getIntentExtras() {
        // Leaves all three fields null when the intent carries no extras; getString also returns
        // null for each absent key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            notificationId = extras.getString("notificationId");
            notificationTitle = extras.getString("notificationTitle");
            notificationUrl = extras.getString("notificationNewsUrl");
        }
    }

    /**
     * Builds one ReadingHistory entry on a worker thread and passes it to the view model; any
     * exception inside is logged and dropped, so a history failure does not affect the page.
     */
    private void saveToReadingHistory() {
        // Save to reading history in background
        new Thread(() -> {
            try {
                int historyId;
                // A numeric id such as "42" becomes 42; a null id, or text such as "abc" that
                // throws NumberFormatException, falls back to the current time cast to int, which
                // keeps only the low 32 bits of the millisecond count and can be negative.
                try {
                    // Use notification ID if available, otherwise use the current timestamp
                    historyId = notificationId != null ? Integer.parseInt(notificationId) : (int) System.currentTimeMillis();
                } catch (NumberFormatException e) {
                    historyId = (int) System.currentTimeMillis();
                    Log.w("AFNHistory", "Invalid notification ID, using timestamp instead");
                }

                // Null or empty title and URL are replaced by fixed defaults; the default URL
                // embeds the history id, for example id 42 gives a URL ending in /notification/42.
                String title = notificationTitle != null && !notificationTitle.isEmpty() ?
                        notificationTitle : "Notification";
                String url = notificationUrl != null && !notificationUrl.isEmpty() ?
                        notificationUrl : "https://placeholder.url/notification/" + historyId;

                ReadingHistory readingHistory = new ReadingHistory(historyId, title, url);
                databaseViewModel.addReadingHistory(readingHistory);

                Log.i("AFNHistory", "Added notification to reading history: " + title);
            } catch (Exception e) {
                Log.e("AFNHistory", "Error adding notification to reading history: " + e.getMessage());
            }
        }).start();
    }

    // Function to set margins for webView
    public void setWebViewMargin(int bottomValue){
        try
        {
            // Converts dp to pixels with the screen density, for example 60 dp at density 2.75
            // gives 165 px; the cast drops any fraction.
            int bottomMargin = (int) (bottomValue * getResources().getDisplayMetrics().density);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) findViewById(R.id.notificationLoaderWebView).getLayoutParams();
            // Only the bottom margin is meaningful; left, top and right are forced to 0 on each
            // call.
            params.setMargins(0, 0, 0, bottomMargin);
            binding.notificationLoaderWebView.setLayoutParams(params);
        }
        catch (Exception e)
        {
            // Any failure, such as layout params that are not MarginLayoutParams, is reported to
            // Crashlytics instead of crashing.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Initializes the webView.
     * @param notificationNewsUrl String
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String notificationNewsUrl) {
        final String theme = AppPreferences.getAppTheme(mContext);
        // Force-dark is only touched when the WebView reports support; algorithmic darkening is
        // additionally allowed on API 33 and up.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding.notificationLoaderWebView.getSettings().setAlgorithmicDarkeningAllowed(true);
            }

            // The three theme checks are separate ifs, so when more than one substring matches,
            // the last matching check decides. For system_default the current night-mode bits pick
            // on or off, and an undefined night mode leaves the setting unchanged.
            if (theme.contains("system_default")) {
                int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (mode) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        WebSettingsCompat.setForceDark(binding.notificationLoaderWebView.getSettings(),
                                WebSettingsCompat.FORCE_DARK_ON);
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        WebSettingsCompat.setForceDark(binding.notificationLoaderWebView.getSettings(),
                                WebSettingsCompat.FORCE_DARK_OFF);
                        break;
                }
            }
            if (theme.contains("dark")) {
                WebSettingsCompat.setForceDark(binding.notificationLoaderWebView.getSettings(),
                        WebSettingsCompat.FORCE_DARK_ON);
            }
            if (theme.contains("light")) {
                WebSettingsCompat.setForceDark(binding.notificationLoaderWebView.getSettings(),
                        WebSettingsCompat.FORCE_DARK_OFF);
            }
        }

        binding.notificationLoaderWebView.getSettings().setJavaScriptEnabled(true);
        binding.notificationLoaderWebView.getSettings().setLoadsImagesAutomatically(true);
        binding.notificationLoaderWebView.getSettings().setBuiltInZoomControls(true);
        binding.notificationLoaderWebView.getSettings().setDisplayZoomControls(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(binding.notificationLoaderWebView, true);
        cookieManager.setAcceptCookie(true);

        binding.notificationLoaderWebView.getSettings().setDatabaseEnabled(true);
        binding.notificationLoaderWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.notificationLoaderWebView.getSettings().setAllowFileAccess(false);
        binding.notificationLoaderWebView.getSettings().setAllowContentAccess(false);

        // Overview mode together with a wide viewport makes the page start zoomed out to fit the
        // screen width.
        binding.notificationLoaderWebView.getSettings().setLoadWithOverviewMode(true);
        binding.notificationLoaderWebView.getSettings().setUseWideViewPort(true);

        // Stored progress is scaled by 25 into a percent, for example progress 4 gives 100 and 6
        // gives 150; the font-size dialog writes the same preference.
        binding.notificationLoaderWebView.getSettings().setTextZoom(AppPreferences.getCompleteNewsSeekBarProgress(mContext) * 25);

        // Both clients are installed before any loadUrl call so the first load already goes
        // through them.
        binding.notificationLoaderWebView.setWebChromeClient(new MyWebViewChromeClient());
        binding.notificationLoaderWebView.setWebViewClient(new MyWebViewClient());
        binding.notificationLoaderWebView.getSettings().setDomStorageEnabled(true);
        binding.notificationLoaderWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Check if unified translation is enabled globally
        if (AppPreferences.isUnifiedTranslationEnabled(mContext)) {
            translatePage();
        } else {
            binding.notificationLoaderWebView.loadUrl(notificationNewsUrl);
        }
    }

    /**
     * Initialise bookmark database.
     */
    private void initBookmarksDatabase() {
        // Called only from the onCreate worker thread; it writes bookmarkDao, which the menu code
        // on the main thread checks for null.
        BookmarksDatabase bookmarksDatabase = BookmarksDatabase.getInstance(mContext);
        bookmarkDao = bookmarksDatabase.getBookmarksDao();
    }

    /**
     * Translates page according to user's selected language.
     * If translation is not fully enabled or no language is selected, shows a dialog first.
     */
    private void translatePage() {
        // Check if notification URL is available
        if (notificationUrl == null) {
            Log.e("NotificationLoader", "Cannot translate: notification URL is null");
            return;
        }

        // All three flags are read fresh on each call, so a language saved through the picker is
        // used the next time translate is tapped.
        boolean isMasterTranslationEnabled = AppPreferences.isMasterTranslationEnabled(mContext);
        boolean isUnifiedTranslationEnabled = AppPreferences.isUnifiedTranslationEnabled(mContext);
        boolean isLanguageSelected = AppPreferences.isUnifiedTranslationLanguageSelected(mContext);

        // If both master and unified translation are enabled and a language is selected, use stored language
        if (isMasterTranslationEnabled && isUnifiedTranslationEnabled && isLanguageSelected) {
            String translateUrl = Utils.getTranslateUrl(mContext, notificationUrl);

            binding.notificationLoaderWebView.loadUrl(translateUrl);
            isPageTranslated = true;
        } else {
            // Show translation note dialog with an option to choose a language
            if (!isFinishing() && !isDestroyed()) {
                // Guarded by isFinishing and isDestroyed because showing a dialog on an activity
                // that is going away fails with a window error.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the user must pick one of the two buttons to leave it.
                builder.setTitle(R.string.title_translation_note)
                        .setMessage(R.string.translation_note)
                        .setCancelable(false)
                        .setPositiveButton("Choose Language",
                                (dialog, id) -> {
                                    showLanguageSelectionDialog();
                                })
                        .setNegativeButton("Cancel",
                                (dialog, id) -> {
                                    dialog.dismiss();
                                    // getUrl is null only when nothing has been loaded yet, as on
                                    // the first call from initWebView; cancelling then falls back
                                    // to the untranslated page, while a cancel from the menu
                                    // leaves the current page as it is.
                                    if (binding.notificationLoaderWebView.getUrl() == null) {
                                        binding.notificationLoaderWebView.loadUrl(notificationUrl);
                                    }
                                });

                builder.create().show();
            }
        }
    }

    /**
     * Shows country picker dialog to select translation language.
     */
    private void showLanguageSelectionDialog() {
        // Check if notification URL is available
        if (notificationUrl == null) {
            Log.e("NotificationLoader", "Cannot show language dialog: notification URL is null");
            return;
        }

        if (!isFinishing() && !isDestroyed()) {
            // The picker is created only to launch its country dialog and is never added to the
            // layout; phone code, flag and name code are hidden so only country names show.
            CountryCodePicker countryCodePicker = new CountryCodePicker(mContext);
            countryCodePicker.setCcpDialogShowPhoneCode(false);
            countryCodePicker.setCcpDialogShowFlag(false);
            countryCodePicker.setCcpDialogShowNameCode(false);
            countryCodePicker.setDialogTextColor(getResources().getColor(R.color.color_text));

            countryCodePicker.setOnCountryChangeListener(() -> {
                // Get country info
                String selectedCountryEnglishName = countryCodePicker.getSelectedCountryEnglishName();
                // The name code is lowercased before saving, for example FR becomes fr.
                String selectedCountryISO = countryCodePicker.getSelectedCountryNameCode().toLowerCase();

                // Save selected language
                AppPreferences.setUnifiedTranslationLanguage(mContext, selectedCountryEnglishName, selectedCountryISO);

                // The URL reads the code back from preferences after saving it, so it uses the
                // stored value, not the raw picker value.
                String translateUrl = Utils.getTranslateUrl(mContext, notificationUrl);

                binding.notificationLoaderWebView.loadUrl(translateUrl);
                isPageTranslated = true;
            });

            // The selection arrives through the change listener above, so that listener must be
            // registered before the dialog is launched.
            countryCodePicker.launchCountrySelectionDialog();
        }
    }

    private void initPrineRel() {
        // Initialises the ad SDK with the app id resource; on success the bottom banner is
        // requested again, and a failure is only logged, leaving the request made by
        // requestAllAds.
        PrineRelConfiguration.Builder configurationBuilder = new PrineRelConfiguration.Builder(this, getString(R.string.prinerel_app_id));
        PrineRel.getInstance().init(configurationBuilder.build(), new PrineRelInitListener() {

            @Override
            public void onInitCompleted() {
                Log.i(PRINEREL_TAG, "PrineRel onInitCompleted");
                bottomBannerAd();
            }

            @Override
            public void onInitFailed(int errorCode) {
                Log.i(PRINEREL_TAG, "PrineRel onInitFailed: status code " + errorCode);
            }
        });
    }

    /**
     * Reads the PrineRel country and requests all ads.
     */
    private void requestAllAds() {
        // initPrineRel runs on a separate thread started just before this, so init is often not
        // complete yet. In that case the placeholder "noCountryCode" is used.
        if (!PrineRel.getInstance().isInitCompleted()) {
            countryCode = "noCountryCode";
        } else {
            countryCode = PrineRel.getInstance().getCountry();
        }
        // App ads
        if (!isUserSubscribed) {
            // getInterstitial starts the load and retry chain whose result handleBackPress checks.
            getInterstitial();
            // bottomBannerAd() is also called from onInitCompleted. Each call builds a new
            // PrineRelView and overwrites smallBannerAd, so only the last one is destroyed in
            // onDestroy.
            bottomBannerAd();
        }

    }

    /**
     * Prinerel adapter's banner ad.
     */
    public void bottomBannerAd() {
        // Each call builds a fresh view for the complete-banner zone and loads the
        // CompleteBottomBanner placement; results arrive through the listener below.
        smallBannerAd = new PrineRelView(this, getString(R.string.prinerel_complete_banner), new PrineRelViewListener() {

            @Override
            public void onReady(String zoneId, int network, View view) {
                LinearLayout bannerLayout = findViewById(R.id.banner_container_notification_loader);
                // Clearing the container first keeps at most one banner in it when a second
                // request also succeeds.
                bannerLayout.removeAllViews();
                // Remove view from existing parent if it's already attached
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                bannerLayout.addView(view);
                Log.i("AFNPrinerelBanner", "Ready with " + zoneId + network);
                // Reserves 60 dp at the bottom of the WebView for the banner.
                setWebViewMargin(60);

            }

            @Override
            public void onFail(int errorCode) {
                Log.i("AFNPrinerelBanner", "Failed to Load" + errorCode);
                // On failure the margin is cleared and the container hidden, so the page uses the
                // full height.
                setWebViewMargin(0);
                binding.bannerContainerNotificationLoader.setVisibility(View.GONE);
            }

            @Override
            public void onClick(String zoneId) {

            }

        }, null);
        smallBannerAd.load("CompleteBottomBanner");
    }

    /**
     * Admob interstitial ad appearing before a user navigates from the news loader.
     */
    private void getInterstitial() {
        // Each load is asynchronous: on success the callback stores the ad and attaches the
        // full-screen callbacks, and on failure it schedules a retry through reloadInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.admob_back_press_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("AFNAdmobInterstitial", "Admob Interstitial Loaded");
                AppPreferences.logFireBaseEvent(getApplicationContext(), "Interstitial_loaded_notification", "loaded");

                // Both the dismissal and the show-failure callbacks start MainActivity and finish
                // this activity, so a shown ad ends the screen either way.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.i("AFNAdmobInterstitial", "✅ Interstitial ad dismissed, navigating to MainActivity");
                        AppPreferences.logFireBaseEvent(getApplicationContext(), "Interstitial_dismissed_after_dismissed", "dismissed");
                        mInterstitialAd = null;

                        // Navigate to MainActivity after ad dismissal
                        startActivity(new Intent(NotificationLoaderActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.e("AFNAdmobInterstitial", "❌ Interstitial ad failed to show: " + adError.getMessage());
                        mInterstitialAd = null;

                        // Navigate to MainActivity even if ad failed to show
                        startActivity(new Intent(NotificationLoaderActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.i("AFNAdmobInterstitial", "✅ Interstitial ad displayed successfully");
                        AppPreferences.logFireBaseEvent(getApplicationContext(),"Interstitial_shown_after_back_press","shown");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("AFNAdmobInterstitial", loadAdError.toString());
                mInterstitialAd = null;
                // Reload the ad after a short delay
                reloadInterstitialAd();
            }
        });
    }

    /**
     * Attempts to reload the interstitial ad after a failure.
     */
    private void reloadInterstitialAd() {
        Log.d("AFNAdmobInterstitial", "🔄 Attempting to reload interstitial ad...");
        // Failures keep rescheduling a new load 2 seconds later for as long as loads fail and the
        // activity is alive, since each failed load calls back into this method.
        new android.os.Handler().postDelayed(() -> {
            // Skips the retry if an ad arrived during the delay, so a loaded ad is not replaced,
            // or if the activity is closing.
            if (mInterstitialAd == null && !isFinishing() && !isDestroyed()) {
                getInterstitial();
            }
        }, 2000); // 2-second delay before retry
    }

    /**
     * Sends notification count increment.
     */
    private void sendNotificationCountIncrement() {
        String appName = getResources().getString(R.string.app_name);
        // The app's display name is sent with the id, which can be null when the intent lacked it.
        commonViewModel.insertNotificationCount(notificationId, appName);
    }

    @Override
    protected void onDestroy() {
        // Banners are destroyed and the interstitial reference dropped before the WebView is
        // destroyed and super runs, while the binding's views are still reachable.
        if (smallBannerAd != null){smallBannerAd.destroy();}
        if (largeBannerAd != null){largeBannerAd.destroy();}
        if(mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        binding.notificationLoaderWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's own processing with the activity; onResume resumes it.
        binding.notificationLoaderWebView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns to the stopped activity; subscribed users and video URLs
        // handed to the external app are sent to MainActivity instead of seeing this page again.
        // notificationUrl is non-null here because onCreate finishes the activity otherwise.
        if (isUserSubscribed || notificationUrl.contains("youtube.com") || notificationUrl.contains("https://youtu.be")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.notificationLoaderWebView.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_loader, menu);
        // Kept so the selection handler can swap the bookmark icon later.
        bookmarkItem = menu.findItem(R.id.action_notification_loader_bookmark);

        // Check bookmark status with null safety
        if (bookmarkDao != null) {
            // A result of 1 is treated as bookmarked and any other value shows the add icon;
            // before the database thread finishes this check is skipped and the menu's default
            // icon stays.
            if(bookmarkDao.getBookmark(notificationUrl) == 1) {
                bookmarkItem.setIcon(R.drawable.menu_ic_remove_bookmark);
            } else {
                bookmarkItem.setIcon(R.drawable.menu_ic_add_bookmark);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();

        // The checks below are separate ifs; every path except home falls through to the
        // superclass result.
        if (itemID == android.R.id.home) {
            // Handle the same way as back button (navigate to MainActivity if no ad)
            handleBackPress();
            return true;
        }
        if (itemID == R.id.action_notification_loader_bookmark) {
            // Add null safety checks
            if (notificationUrl != null && bookmarkDao != null) {
                // The same lookup decides the toggle: a stored URL is deleted by URL, otherwise a
                // new bookmark with the current title is added, and the icon and toast change at
                // once without waiting for the view model.
                if (bookmarkDao.getBookmark(notificationUrl) == 1) {
                    databaseViewModel.deleteBookmarkByURl(notificationUrl);
                    bookmarkItem.setIcon(R.drawable.menu_ic_add_bookmark);
                    Utils.showToast(mContext, "Bookmark removed");
                } else {
                    databaseViewModel.addBookmark(new Bookmark(notificationTitle, notificationUrl));
                    bookmarkItem.setIcon(R.drawable.menu_ic_remove_bookmark);
                    Utils.showToast(mContext, "Bookmarked");
                }
            }
        }
        if (itemID == R.id.action_notification_loader_translate) {
            // May load the stored-language URL immediately or show the translation note dialog
            // first.
            translatePage();
        }
        if (itemID == R.id.action_notification_loader_open_browser) {
            // Uses a custom tab when the browser check passes, otherwise hands the URL to an
            // external browser.
            if (Utils.isChromeInstalled(getPackageManager())) {
                customTabHelper.loadCustomTab(notificationUrl);
            } else {
                Utils.openExternalBrowser(this, notificationUrl);
            }
        }
        if (itemID == R.id.action_notification_loader_font_size) {
            // A new dialog is built on each tap.
            Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.font_size_custom_dialog_completenews);
            dialog.setTitle("Change font size");

            // Set up the Slider
            Slider slider = dialog.findViewById(R.id.slider);
            Button btnDone = dialog.findViewById(R.id.btnDone);

            // Set slider initial value from preferences
            int savedProgress = AppPreferences.getCompleteNewsSeekBarProgress(mContext);
            // The slider starts at the stored progress, so the range defined in the dialog layout
            // must include that value.
            slider.setValue(savedProgress);

            // Set listener for slider changes
            slider.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                    Utils.infoLog("Seekbar", "value: " + (value * 25));
                    // Each change is applied to the WebView at once and saved, for example value 5
                    // gives text zoom 125, the same value initWebView applies on the next launch.
                    binding.notificationLoaderWebView.getSettings().setTextZoom((int) value * 25);
                    AppPreferences.setCompleteNewsSeekBarProgress(mContext, (int) value);
                }
            });

            btnDone.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();
        }
        if (itemID == R.id.action_notification_loader_share) {
            try {
                // Shares only the URL as plain text through the system chooser; a failure is
                // logged, not shown to the user.
                String link = notificationUrl;
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(i, "Share On:"));
            } catch (Exception e) {
                Utils.errorLog("shareNews", "Share news error: " + e.getMessage());
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps every link inside this WebView: both overloads load the URL themselves and return true
     * to cancel the default handling, and the progress bar is shown for each navigation.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.notificationLoaderWebView.loadUrl(url);
            binding.notificationLoaderProgressbar.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            binding.notificationLoaderWebView.loadUrl(url);
            binding.notificationLoaderProgressbar.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.notificationLoaderProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hidden when the page finishes, alongside the progress-100 check in the chrome
            // client.
            binding.notificationLoaderProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Suppresses page JavaScript dialogs: each handler cancels the result and returns true, so no
     * dialog appears, confirm gets false and prompt gets null.
     */
    private class MyWebViewChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            result.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress runs from 0 to 100, and the bar stays visible until it reaches 100.
            binding.notificationLoaderProgressbar.setProgress(progress);
            if (progress == 100) {
                binding.notificationLoaderProgressbar.setVisibility(View.GONE);
            } else {
                binding.notificationLoaderProgressbar.setVisibility(View.VISIBLE);
            }
        }

    }

}
