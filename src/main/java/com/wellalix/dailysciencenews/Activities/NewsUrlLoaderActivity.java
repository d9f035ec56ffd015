/*
 * Shows one news article, whose URL, title and notification id arrive as intent extras, inside an
 * embedded web view, with menu actions to bookmark it, translate it through Google Translate, open
 * it in Chrome or another browser, or share the link. onCreate reads the subscription, language
 * and translate preferences once and branches on them: YouTube links go to the YouTube app, and
 * subscribers with Chrome get a Custom Tab on top of the web view. Non-subscribers get two banners
 * and an interstitial from the PrineRel SDK. Back and up navigation return to MainActivity, either
 * directly or through the interstitial's onDismiss. The isTranslated flag is shared by the
 * translation code and onBackPressed.
 */
package com.wellalix.dailysciencenews.Activities;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.PrineRelView;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelInitListener;
import prinerel.sdk.listener.PrineRelViewListener;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.communication.interfaces.NotificationCountApi;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.Utils;
import com.wellalix.dailysciencenews.util.WebViewVideoFullScreenClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The url field is filled once from the extras and is then used by the bookmark, translate,
 * external-browser and share actions, so each of them works on the same address.
 */
public class NewsUrlLoaderActivity extends AppCompatActivity {

    /**
     * Intent extras; when they are null, url, title and notify_id all stay null.
     */
    public Bundle args;
    public ProgressBar progressBar;
    public DatabaseHelper myDB;
    /**
     * title is the bookmark label and the key for bookmark deletion, and the add action refuses to
     * run while it is null. notify_id is sent as-is by sendNotifyCount, even when it is null.
     */
    public String title, notify_id;
    private String url;
    /**
     * isTranslated is set false only in onCreate and true after a translate URL is loaded. The
     * other flags are preference snapshots taken in onCreate and are not refreshed while the
     * activity lives.
     */
    private boolean subsStatus, isTranslated,isTranslateOn, isChromeInstalled, isLanguageSelected;
    private Context mContext;
    private AdvancedWebView webView;
    private CustomTabHelper customTabHelper;
    /**
     * Stays null for subscribers, because getInterstitial runs only for non-subscribers, so back
     * and up check it before use.
     */
    public PrineRelInterstitial interstitial;
    /**
     * ad is the bottom banner and adLarge the top one; each is destroyed in onDestroy only if it
     * was created.
     */
    public PrineRelView ad, adLarge;
    /**
     * Filled by the country picker: the English country name and its lowercased two-letter code.
     */
    public String language, language_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_url_loader);
        // Must be set before initPrineRel, which reads the consent status through mContext.
        mContext = NewsUrlLoaderActivity.this;
        initPrineRel();
        myDB = new DatabaseHelper(this);

        args = getIntent().getExtras();
        Bundle bundle = new Bundle();
        // The event is logged on every creation, whether or not any extras were supplied.
        bundle.putInt("AFNNotify", 1);
        FirebaseAnalytics.getInstance(mContext).logEvent("AFNNotificationOpened", bundle);
        if (args != null) {
            notify_id = args.getString("notify_id");
            url = args.getString("news_url");
            title = args.getString("news_title");
        }

        subsStatus = AppPreferences.checkSubcriptionStatus(mContext);
        isLanguageSelected = AppPreferences.getLanguageStatus(mContext);
        isTranslateOn = AppPreferences.getTranslateStatus(mContext);
        isTranslated = false;
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);
        // The Custom Tabs service is bound here, before the possible showCustomTabs call below and
        // the later one from the menu.
        customTabHelper.bindCustomTabsService();

        // Both tests are plain substring matches, so any URL containing "youtube.com" counts. The
        // activity keeps going afterwards and still sets up and loads the web view behind the
        // external app.
        if (url.contains("youtube.com") || url.contains("https://youtu.be")){
            openVideoInYouTubeApp(url);
        }

        // The tab opens over this activity. When the user comes back, onRestart sends subscribers
        // to MainActivity.
        if(isChromeInstalled && subsStatus) {
            customTabHelper.showCustomTabs(url);
        }

        Toolbar toolbar = findViewById(R.id.url_news__loader_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressBar = findViewById(R.id.news_url_progressbar);
        webView = findViewById(R.id.webview_url_loader);
        // JavaScript, automatic images and pinch zoom are enabled, and the on-screen zoom buttons
        // are hidden. First- and third-party cookies are allowed so embedded content can keep its
        // sessions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setCookiesEnabled(true);
        // The chrome client handles full-screen video and the progress bar, while the view client
        // keeps every navigation inside this web view.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setWebViewClient(new MyWebViewClient());

        // Text is zoomed to 150% on large and extra-large screens and to 120% otherwise.
        if (isTablet(mContext)){
            webView.getSettings().setTextZoom(150);
        }
        else{
            webView.getSettings().setTextZoom(120);
        }

        // With translation on but no language saved, translatePage only shows a dialog, so nothing
        // loads until a language is picked; pressing Cancel leaves the web view blank.
        if (isTranslateOn){
            translatePage();
        }
        else{
            webView.loadUrl(url);
        }

        // All three ads are created only for non-subscribers.
        if (subsStatus){
            Utils.logi("AFNsubscription ", "Subscription Successful");
        }
        else{
            Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
            topBannerAd();
            bottomBannerAd();
            getInterstitial();
        }

        // Runs on every creation, independent of subscription status or translation.
        sendNotifyCount();
        StringBuilder sb1 = new StringBuilder();
                sb1.append("notify_id is ");
                sb1.append(notify_id);

    }

    /**
     * Suppresses page dialogs and routes full-screen video through the
     * WebViewVideoFullScreenClient base class.
     */
    public class MyWebChromeClient extends WebViewVideoFullScreenClient {

        public MyWebChromeClient(Activity activity) {
            super(activity);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true after cancel means the web view draws no dialog. The script gets the
            // cancelled result: false for confirm and null for prompt.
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
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Hands the video view and its callback to the base class.
            showFullScreen(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Passes the activity's web view rather than any view from the callback.
            hideFullScreen(webView);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return videoBitmap();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every link, whatever its host, is loaded back into the same web view instead of leaving the
     * app.
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * This String overload is the one older platforms call; the WebResourceRequest overload
         * below serves API 24 and up.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl marks the navigation as handled, so the web view does
            // not load the link a second time.
            webView.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String newUrl = request.getUrl().toString();
            webView.loadUrl(newUrl);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }

        /**
         * This matches the WebViewClient signature, so it overrides it even without the
         * annotation.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * myDB.addData reports success as a boolean, and only the toast text depends on it.
     */
    public void AddData(String newTitle, String newEntry) {
        boolean insertData = myDB.addData(newTitle, newEntry);

        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Whichever bookmark item is shown decides the action: plus adds title and url, and minus
     * deletes by title. When url is null neither item's visibility is changed here, so the menu
     * resource's defaults apply.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_url_loader, menu);
        final MenuItem bookmark_plus = menu.findItem(R.id.action_bookmark_plus);
        final MenuItem bookmark_minus = menu.findItem(R.id.action_bookmark_minus);
        //controls the state of bookmark menu whenever the menu is created
        if (url != null) {
            // When checkRepeat returns true the plus item is offered; any other result shows the
            // minus item.
            if (myDB.checkRepeat(url)) {
                bookmark_plus.setVisible(true);
                bookmark_plus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (title != null) {
                            // Replaces the shared myDB field with a fresh helper before inserting.
                            myDB = new DatabaseHelper(NewsUrlLoaderActivity.this);
                            AddData(title, url);
                            bookmark_plus.setVisible(false);
                            bookmark_minus.setVisible(true);
                        } else {
                            Toast mToast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            // Any failure while restyling the toast view is swallowed, so the
                            // toast is still shown.
                            try {
                                View mView = mToast.getView();
                                mView.setBackgroundColor(getResources().getColor(R.color.myColorPrimary));
                            } catch (Throwable e) {
                            }
                            mToast.show();
                        }
                        // Returning false does not consume the click, so onOptionsItemSelected
                        // also receives it. That method has no branch for bookmark ids and defers
                        // to super.
                        return false;
                    }
                });

            } else
                bookmark_minus.setVisible(true);

        }

        bookmark_minus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                // Deletion is keyed on title, not url. The icons flip only when exactly one row is
                // reported deleted.
                Integer deletedBookmark = db.deleteData(title);
                if (deletedBookmark == 1) {
                    bookmark_plus.setVisible(true);
                    bookmark_minus.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The interstitial's onDismiss finishes and opens MainActivity, so MainActivity is only
        // started here when no ad is shown.
        if (id == android.R.id.home) {

            if(interstitial != null && interstitial.isLoaded()) {
                interstitial.show("NotifyInterstitial");
            }
            else {
                // Without a loaded ad, up starts MainActivity without calling finish, unlike the
                // back path.
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        else if (id == R.id.action_translate){
            // Uses the saved language if one was chosen at creation, and otherwise prompts for
            // one.
            translatePage();
        }

        else if (id == R.id.action_external_browser){

            if (isChromeInstalled){
                customTabHelper.showCustomTabs(url);
            }
            else {
                try {
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // No app on the device can handle the VIEW intent, so only a toast is shown.
                    Toast.makeText(this, "No external browser available", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("ExternalBrowser","Error opening url " + e);
                }
            }

        }

        else if (id == R.id.action_share_news){

            try {
                // Shares the current url as plain text through the system chooser, and any failure
                // is ignored.
                String shareBody = url;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share On:"));
            }
            catch (Exception e){
            }
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Web history is used first. When none is left, a loaded interstitial is shown and its
     * onDismiss finishes and opens MainActivity; otherwise that happens directly.
     */
    @Override
    public void onBackPressed() {

        if (isTranslated && webView.canGoBack()){
            webView.goBack();
        }
        if(webView.canGoBack()) {

            webView.goBack();

        } else {

            // Null for subscribers, who go straight to the finish branch below.
            if(interstitial != null) {
                if (interstitial.isLoaded())
                    interstitial.show("NotifyInterstitial");
                else{
                    finish();
                    startActivity(new Intent(this, MainActivity.class));
                }
            }

            else{
                finish();
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web view, pairing with the pause in onPause.
        webView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView on every pause; onResume resumes it.
        webView.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Restart follows a return from this activity being stopped, e.g. after a Custom Tab or
        // the YouTube app that onCreate opened. Subscribers, including those without Chrome, and
        // YouTube links are then sent to MainActivity, while this activity is not finished.
        if (subsStatus || url.contains("youtube.com") || url.contains("https://youtu.be")){
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Banner views are released before the activity's own teardown.
        if (ad != null)
            ad.destroy();
        if (adLarge != null)
            adLarge.destroy();
        super.onDestroy();
    }

    /**
     * Targets the YouTube app package when it is available. Otherwise it sends a generic VIEW
     * intent that any installed handler may take.
     */
    private void openVideoInYouTubeApp(String newUrl){

        try {
            if (Utils.isYouTubeAppAvailable(getPackageManager())) {
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                youtubeIntent.setPackage("com.google.android.youtube");
                youtubeIntent.setData(Uri.parse(newUrl));
                startActivity(youtubeIntent);
            }
            else{
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
            }

        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The toast names YouTube, but it is shown for either failed launch.
            Toast.makeText(this, "Youtube app is not installed", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            Log.e("ExternalBrowser","Error opening url " + e);
        }
    }

    /**
     * Reports the opening of this notification to a fixed REST endpoint, with the app name,
     * through Retrofit 1's asynchronous callback API. The app does not wait for the result.
     */
    private void sendNotifyCount() {

        String app_name = getResources().getString(R.string.app_name);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://newsapp.example")
                .build();

        NotificationCountApi userService = restAdapter.create(NotificationCountApi.class);
        userService.insertNotify(notify_id, app_name, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                try {
                    // Only the first line of the reply is read, and it is discarded; read errors
                    // are just printed.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                    reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A failed report is only logged and is not retried.
                Log.e("countErr", error.toString());
            }
        });
    }

    /**
     * The consent flag maps "PERSONALIZED_ADS" to true and "NON_PERSONALIZED_ADS" to false. Any
     * other stored status also gives true.
     */
    public void initPrineRel() {
        PrineRelConfiguration.Builder builder = new PrineRelConfiguration.Builder(this, getString(R.string.prinerel_app_id));
        if(GdprPreferences.getConsentStatus(mContext).equals("PERSONALIZED_ADS"))
            builder.setUserConsent(true);
        else
        if(GdprPreferences.getConsentStatus(mContext).equals("NON_PERSONALIZED_ADS"))
            builder.setUserConsent(false);
        else
            builder.setUserConsent(true);
        PrineRelConfiguration prineRelConfiguration = builder.build();
        // Initialization is asynchronous, and neither listener method changes any state.
        PrineRel.getInstance().init(prineRelConfiguration, new PrineRelInitListener() {
            @Override
            public void onInitCompleted() {
            }

            @Override
            public void onInitFailed(int errorCode) {
                StringBuilder sb = new StringBuilder();
                sb.append("PrineRel onInitFailed: status code ");
                sb.append(errorCode);
            }
        });
    }

    /**
     * The interstitial is built at most once per activity and is asked to refresh on every call.
     * onCreate is the only caller here.
     */
    private void getInterstitial() {

        if(interstitial == null) {

            PrineRelAdListener listener = new PrineRelAdListener() {
                @Override
                public void onStatusChanged(int status) {

                }

                @Override
                public void onClicked(String network) {

                }

                @Override
                public void onReady(String network, int ecpm) {
                    new StringBuilder().append("Ready with ").append(network).append(ecpm);
                }

                @Override
                public void onFail(int errorcode) {
                    new StringBuilder().append("Failed ot load").append(errorcode);
                }

                @Override
                public void onShown(String network) {

                }

                @Override
                public void onDismiss(String network) {
                    // Dismissing the ad is what finishes this activity and opens MainActivity,
                    // which is why the back and up paths skip that step when they show the ad.
                    finish();
                    startActivity(new Intent(NewsUrlLoaderActivity.this, MainActivity.class));
                }

                @Override
                public void onComplete(String network) {

                }
            };

            interstitial = new PrineRelInterstitial(this, getString(R.string.prinerel_interstitial), listener);
            //always load the new interstitial ad
        }
        interstitial.refreshAd(false);
    }

    private void showLanguageSelectionDialog() {

        // The picker is set to list country names only, with phone code, flag and name code
        // hidden. The chosen country's code is used as the translation target.
        final CountryCodePicker countryPicker = new CountryCodePicker(mContext);
        countryPicker.setCcpDialogShowPhoneCode(false);
        countryPicker.setCcpDialogShowFlag(false);
        countryPicker.setCcpDialogShowNameCode(false);
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {

                language = countryPicker.getSelectedCountryEnglishName();
                language_code = countryPicker.getSelectedCountryNameCode();
                // Lowercased for the translate URL, e.g. "FR" becomes "fr".
                language_code = language_code.toLowerCase();

                // The trailing true marks a language as chosen in preferences. This activity's
                // isLanguageSelected field is not updated.
                AppPreferences.setTranslateLanguage(mContext, language, language_code, true);

                String url2 = "https://translate.google.com/translate?hl=&sl=auto&tl=" + AppPreferences.getTranslationLanguageCode(mContext) + "&u=" + Uri.encode(url);
                webView.loadUrl(url2);
                // Set after loadUrl so that onBackPressed knows a translated page is on top.
                isTranslated = true;

            }
        });
        countryPicker.launchCountrySelectionDialog();
    }

    public boolean isTablet(Context context) {
        // The masked size field is compared with 4, which equals
        // Configuration.SCREENLAYOUT_SIZE_XLARGE; a masked value of 3 (LARGE) also counts as a
        // tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    private void translatePage() {

        // Uses the flag captured in onCreate, so a language picked later in this activity does not
        // skip the prompt here.
        if (isLanguageSelected) {

            String url2 = "https://translate.google.com/translate?hl=&sl=auto&tl=" + AppPreferences.getTranslationLanguageCode(mContext) + "&u=" + Uri.encode(url);
            webView.loadUrl(url2);
            isTranslated = true;

        }
        else{

            // The dialog is not cancelable, so the user must choose a language or press Cancel,
            // and Cancel loads nothing.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.translation_note_title)
                    .setMessage(R.string.translation_note)
                    .setCancelable(false)
                    .setPositiveButton("Select Language", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            showLanguageSelectionDialog();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * The top banner is created with a 250 argument and loaded under the "NotifyTopBanner"
     * placement. Its ad view is placed once the SDK reports it ready.
     */
    private void topBannerAd(){

        PrineRelViewListener listener =
                new PrineRelViewListener() {
                    @Override
                    public void onClick(String network) {

                    }

                    @Override
                    public void onReady(String network, int ecpm, View addView) {

                        LinearLayout largeBannerContainer = findViewById(R.id.news_top_ad_container_url_loader);
                        // Clears any earlier ad from the container first, so a refreshed ad
                        // replaces it instead of stacking.
                        largeBannerContainer.removeAllViews();

                        // A view that already has a parent cannot be added to another ViewGroup,
                        // so it is detached from its old parent first.
                        if (addView.getParent() != null && addView.getParent() instanceof ViewGroup){
                            ((ViewGroup) addView.getParent()).removeAllViews();
                        }

                        largeBannerContainer.addView(addView);
                        new StringBuilder().append("Ready with ").append(network).append(ecpm);
                    }

                    @Override
                    public void onFail(int errorcode) {
                        new StringBuilder().append("Failed to Load").append(errorcode);
                    }
                };

        adLarge = new PrineRelView(this, getString(R.string.prinerel_complete_large_banner), 250, listener, null);
        adLarge.load("NotifyTopBanner");

    }

    /**
     * Same flow as topBannerAd, but without the size argument and using the bottom container and
     * the "NotifyBottomBanner" placement.
     */
    public void bottomBannerAd(){

        PrineRelViewListener listener =
                new PrineRelViewListener() {
                    @Override
                    public void onClick(String network) {

                    }

                    @Override
                    public void onReady(String network, int ecpm, View addView) {

                        LinearLayout mainBannerAdContainer = findViewById(R.id.banner_container_url_loader);
                        mainBannerAdContainer.removeAllViews();

                        // Detaching the ad view from any earlier parent keeps addView below from
                        // failing.
                        if (addView.getParent() != null && addView.getParent() instanceof ViewGroup){
                            ((ViewGroup) addView.getParent()).removeAllViews();
                        }

                        mainBannerAdContainer.addView(addView);
                        new StringBuilder().append("Ready with ").append(network).append(ecpm);
                    }

                    @Override
                    public void onFail(int errorcode) {
                        new StringBuilder().append("Failed to Load").append(errorcode);
                    }
                };

        //load the bottom banner ad
        ad = new PrineRelView(this, getString(R.string.prinerel_complete_banner), listener, null);
        ad.load("NotifyBottomBanner");

    }
}
