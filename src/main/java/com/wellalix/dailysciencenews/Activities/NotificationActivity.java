/*
 * Shows one post opened from a notification, and runs ads only for users without a subscription.
 * onCreate reads the post id, title, image and source URL from the intent extras and records
 * reading history. It then fetches the post JSON through Volley and renders its HTML in the web
 * view while a loading dialog blocks the screen. Back and Up either show the interstitial, whose
 * dismissal starts MainActivity, or start MainActivity directly. The options menu adds or removes
 * a bookmark in the local database, shares the source URL, and saves a text-size choice under the
 * preference key "Default", which onCreate turns into web view text zoom.
 */
package com.wellalix.dailysciencenews.Activities;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.PrineRelView;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelInitListener;
import prinerel.sdk.listener.PrineRelViewListener;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.communication.interfaces.NotificationCountApi;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wellalix.sciencenews.ui.activities.CompleteNews;
import com.wellalix.sciencenews.ui.activities.MainActivity;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Assigned by bottomBannerAd and newsEndBannerAds, which onCreate calls only when subStatus is
     * false; otherwise both stay null.
     */
    public PrineRelView ad1;
    public PrineRelView nativeBanner;
    /**
     * Read once in onCreate. It decides whether the ads load and how links tapped inside the post
     * are opened.
     */
    public boolean subStatus;

    private Context mContext;
    private AlertDialog dialog;
    
    /**
     * Stays null unless getInterstitial ran, so back and Up test for null before asking whether an
     * ad is loaded.
     */
    private PrineRelInterstitial interstitial;

    /**
     * Created in onCreate before the menu is built, because onCreateOptionsMenu calls checkRepeat
     * on it.
     */
    private DatabaseHelper myDB;
    private CustomTabHelper customTabHelper;
    private boolean isChromeInstalled;
    private Bundle args;
    private Toolbar toolbar;
    private AdvancedWebView webView;
    private TextView postTitle;
    /**
     * Stays null until gettingExtraIntents finds extras; gettingJSONObject requests whatever value
     * it holds at that moment.
     */
    private String url = null;
    private String content;
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent postID yields a URL that ends in /0.
     */
    private Integer postID;
    private String notify_id;
    private String title;
    private String imgUrl;
    /**
     * Put in front of the post HTML so that images scale down to the web view's width and embedded
     * frames fill it.
     */
    private String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";

    private RadioButton largeText;
    private RadioButton defaultText;
    private RadioButton smallText;
    private String SizeText;
    /**
     * The source article link. It serves as the bookmark key, the reading-history entry and the
     * text that the share action sends.
     */
    private String originalURL;

    public NotificationActivity() {

    }

    /**
     * The PrineRel object is created once and reused; later calls only refresh the ad. Dismissing
     * the ad starts MainActivity.
     */
    private void getInterstitial() {
        if (interstitial == null) {
            PrineRelAdListener listener = new PrineRelAdListener() {
                @Override
                public void onReady(String screen, int id) {
                    String mes = "Ready with " + screen + id;
                }

                @Override
                public void onFail(int reason) {
                    String mes = "Failed ot load" + reason;
                }

                @Override
                public void onComplete(String screen) {

                }

                @Override
                public void onClicked(String screen) {

                }

                @Override
                public void onShown(String screen) {

                }

                @Override
                public void onDismiss(String screen) {
                    // Back and Up rely on this: when they show the interstitial they start nothing
                    // themselves, so leaving happens here.
                    Intent mainIntent = new Intent(NotificationActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                }

                @Override
                public void onStatusChanged(int statusCode) {

                }
            };
            interstitial = new PrineRelInterstitial(this, getString(R.string.prinerel_interstitial), listener);
        }
        interstitial.refreshAd(false);
    }

    /**
     * Builds a new Retrofit 1 RestAdapter on every call and sends the notification id and the app
     * name to the count endpoint. notify_id is null when the intent had no extras. Failures are
     * only logged under the tag countErr.
     */
    private void sendNotifyCount() {
        String app_name = getResources().getString(R.string.app_name);
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(Config.host("https://notify-count.example")).build();
        NotificationCountApi notificationCountApi = restAdapter.create(NotificationCountApi.class);
        notificationCountApi.insertNotify(notify_id, app_name, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader;
                String responseString = "";
                try {
                    // Reads only the first line of the response body. An IOException is printed
                    // and otherwise ignored.
                    reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                    responseString = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.e("countErr", retrofitError.toString());
            }
        });
    }

    /**
     * Called by the add-bookmark menu item with the post title and originalURL. The toast text
     * follows the boolean that DatabaseHelper.addData returns.
     */
    public void AddData(String newTitle, String newEntry) {
        boolean insertData = myDB.addData(newTitle, newEntry);

        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NotificationActivity.this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void bottomBannerAd() {
        // A null binder is passed to the SDK for this banner, whereas newsEndBannerAds supplies a
        // full native layout binder.
        PrineRelViewBinder mostViewBinder = null;

        ad1 = new PrineRelView(this, getString(R.string.prinerel_banner), new PrineRelViewListener() {
            @Override
            public void onReady(String reason, int auto, View view) {
                LinearLayout layout = (LinearLayout) findViewById(R.id.banner_container_notify_activity);
                // The container is cleared first, so a repeated onReady replaces the banner
                // instead of stacking another one under it.
                layout.removeAllViews();
                // A View that still has a parent cannot be added to another ViewGroup, because
                // addView would throw IllegalStateException. The ad view is therefore detached
                // from any earlier container first.
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }

                layout.addView(view);
                String mes = "Ready with " + reason + auto;
            }

            @Override
            public void onFail(int reason) {
                String mes = "Failed to Load" + reason;
            }

            @Override
            public void onClick(String screen) {

            }
        }, mostViewBinder);
        // The string is the placement name for this ad load; the interstitial uses
        // "NotifyInterstitial" and the native ad uses "NotifyNative".
        ad1.load("NotifyBottomBanner");
    }

    /**
     * Fills the post fields from the launching intent. With no extras every field stays null, and
     * the later title and URL uses see null.
     */
    public void gettingExtraIntents() {
        args = getIntent().getExtras();
        if (args != null) {
            notify_id = args.getString("notify_id");
            title = args.getString("title");
            postID = Integer.valueOf(args.getInt("postID"));
            originalURL = args.getString("originalURL");
            imgUrl = args.getString("imageUrl");
            // Builds the WordPress REST route for a single post. For example, postID 42 gives the
            // configured host followed by /wp-json/wp/v2/posts/42.
            url = Config.host("https://posts.example") + "/wp-json/wp/v2/posts/" + postID;

            /*Script for Last Read History*/
            DatabaseOperations.insertReadingHistory(mContext, postID.intValue(), title, originalURL);
        }
    }

    /**
     * Volley delivers both listeners on the main thread, so the web view and dialog can be touched
     * directly. On error a Crashlytics record is made and the dialog dismissed; the web view stays empty.
     */
    public void gettingJSONObject() {
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // JSONParser extracts the post's HTML body from the response. It is kept
                        // in the content field.
                        content = JSONParser.parsePostContent(response, NotificationActivity.this);

                        // The CSS block goes first so that its rules apply to every image and
                        // frame in the content after it.
                        webView.loadHtml(css + content);

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String string = error.toString();
                // The failing URL is added to the message so that each Crashlytics record shows
                // which post could not be loaded.
                Throwable e = new Throwable(error.getMessage() + url);
                FirebaseCrashlytics.getInstance().recordException(e);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The request goes on the app-wide Volley queue that AppController holds, not on a queue
        // owned by this activity.
        AppController.getInstance().addToRequestQueue(jsonReq);
    }

    /**
     * Sets up the ad SDK with the app id and a consent flag taken from the stored consent status.
     * onCreate calls it before any ad view is created.
     */
    public void initPrineRel() {
        PrineRelConfiguration.Builder builder = new PrineRelConfiguration.Builder(this, getString(R.string.prinerel_app_id));
        // Mapping: "PERSONALIZED_ADS" gives consent true, "NON_PERSONALIZED_ADS" gives false, and
        // any other stored value also gives true.
        if (GdprPreferences.getConsentStatus(mContext).equals("PERSONALIZED_ADS")) {
            builder.setUserConsent(true);

        } else if (GdprPreferences.getConsentStatus(mContext).equals("NON_PERSONALIZED_ADS")) {
            builder.setUserConsent(false);

        } else {
            builder.setUserConsent(true);
        }

        PrineRel.getInstance().init(builder.build(), new PrineRelInitListener() {
            @Override
            public void onInitCompleted() {


            }

            @Override
            public void onInitFailed(int statusCode) {
                String str = "PrineRel onInitFailed: status code " + statusCode;
            }
        });
    }

    public void newsEndBannerAds() {
        // Binds the ids in custom_layout_native_250 to the native ad's icon, headline, call to
        // action, body, attribution, images and privacy icon, with rounded mode on.
        PrineRelViewBinder mostViewBinder = new PrineRelViewBinder.Builder(R.layout.custom_layout_native_250)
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

        // Looked up once, before the listener is made; the anonymous class captures this local and
        // reuses it on each onReady.
        LinearLayout layout = (LinearLayout) findViewById(R.id.end_native_ad_container_notify_activity);

        nativeBanner = new PrineRelView(this, getString(R.string.prinerel_native), new PrineRelViewListener() {
            @Override
            public void onReady(String reason, int auto, View view) {
                layout.removeAllViews();
                // Same detach step as in bottomBannerAd: the ad view must lose its old parent
                // before it can be added here.
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }

                String mes = "Ready with " + reason + auto;
                layout.addView(view);
            }

            @Override
            public void onFail(int reason) {
                String mes = "Failed to Load" + reason;
            }

            @Override
            public void onClick(String network) {

            }
        }, mostViewBinder);
        nativeBanner.load("NotifyNative");
    }

    /**
     * Makes the toolbar the action bar and shows the Up arrow. A tap on that arrow reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    public void notifyToolbar() {
        toolbar = findViewById(R.id.notify_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    /**
     * MainActivity is started now, or on dismissal if the interstitial is shown; super.onBackPressed is not
     * called.
     */
    @Override
    public void onBackPressed() {

        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show("NotifyInterstitial");
        } else {
            Intent mainIntent = new Intent(NotificationActivity.this, MainActivity.class);
            startActivity(mainIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // Must be set before initPrineRel and gettingExtraIntents, since both read mContext for the
        // consent status and the reading history.
        mContext = this;

        initPrineRel();

        webView = (AdvancedWebView) findViewById(R.id.webview_post_notify_activity);
        postTitle = (TextView) findViewById(R.id.post_title_notify_activity);
        ImageView postImage = (ImageView) findViewById(R.id.featureImageNotification);

        subStatus = AppPreferences.checkSubcriptionStatus(this);

        // Checks for the package com.android.chrome. The result is one of the two conditions that
        // decide where links in the post open.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);
        // Binds the custom tabs service now, so that showCustomTabs is ready when a link is tapped
        // later.
        customTabHelper.bindCustomTabsService();

        // The loading dialog cannot be cancelled by the user; it is dismissed only when the post
        // JSON arrives or the request fails, or in onDestroy.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        dialog = builder.create();
        dialog.show();

        myDB = new DatabaseHelper(this);

        // Order matters here: gettingExtraIntents sets url, title and imgUrl, which
        // gettingJSONObject, the title view and Glide use just after.
        gettingExtraIntents();
        notifyToolbar();
        gettingJSONObject();


        if (!subStatus) {
            newsEndBannerAds();
            bottomBannerAd();
            getInterstitial();
        }


        // Html.fromHtml turns HTML entities and tags in the title into styled text before it is
        // shown.
        postTitle.setText(Html.fromHtml(title));


        // The news_default drawable is shown while the image loads. DiskCacheStrategy.ALL caches
        // both the source image and the resized image on disk.
        Glide.with(this)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.news_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(postImage);

        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // When the preference is unset the default "Default" applies, giving zoom 120. For
        // example, a stored "Large" gives 170 and "Small" gives 90. An empty stored value matches
        // no branch, so the web view keeps its own zoom.
        SizeText = settings.getString("Default", "Default");
        if (SizeText != null) {
            if (SizeText.contains("Large")) {
                webView.getSettings().setTextZoom(170);
            } else if (SizeText.contains("Default")) {
                webView.getSettings().setTextZoom(120);
            } else if (SizeText.contains("Small")) {
                webView.getSettings().setTextZoom(90);
            }
        }

        // Links in the post open in a custom tab for subscribers with Chrome, otherwise in CompleteNews
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isChromeInstalled && subStatus) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    Intent intent = new Intent(NotificationActivity.this, CompleteNews.class);
                    intent.putExtra("post_url", url);
                    intent.putExtra("post_title", title);
                    startActivity(intent);
                }

                // Returning true stops the web view from loading the URL itself, so the link opens
                // only in the tab or activity chosen above.
                return true;
            }

            // This is the overload that API 24 and later call. It reads the URL from the request
            // and routes it exactly as the string overload does.
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (isChromeInstalled && subStatus) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    Intent intent = new Intent(NotificationActivity.this, CompleteNews.class);
                    intent.putExtra("post_url", url);
                    intent.putExtra("post_title", title);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });


        // Sent last, after the layout, the ads and the post request have been set up.
        sendNotifyCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notification_activity, menu);
        final MenuItem bookmark_plus = menu.findItem(R.id.action_bookmark_plus);
        final MenuItem bookmark_minus = menu.findItem(R.id.action_bookmark_minus);

        // When originalURL is null neither item's visibility is changed here, so both keep the
        // visibility set in the menu XML.
        if (originalURL != null) {
            // A true result from checkRepeat shows the add-bookmark item; a false result shows the
            // remove item instead.
            if (myDB.checkRepeat(originalURL)) {
                bookmark_plus.setVisible(true);
                bookmark_plus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (title != null) {
                            // The helper is created again before the insert; AddData then uses
                            // this new instance.
                            myDB = new DatabaseHelper(NotificationActivity.this);
                            AddData(title, originalURL);

                            // The two items swap visibility, so only the remove item shows after a
                            // bookmark is added.
                            bookmark_plus.setVisible(false);
                            bookmark_minus.setVisible(true);

                        } else {
                            Toast P_Toast = Toast.makeText(getApplicationContext(),
                                    "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            try {
                                // Any failure while colouring the toast's view is swallowed, so
                                // the toast still shows with its default look.
                                P_Toast.getView().setBackgroundColor(getResources().getColor(R.color.myColorPrimary));
                            } catch (Throwable e) {
                            }
                            P_Toast.show();
                        }
                        // Returning false means the click is not consumed here, so Android still
                        // passes the item on to onOptionsItemSelected.
                        return false;
                    }
                });

            } else {
                bookmark_minus.setVisible(true);
            }
        }


        bookmark_minus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                // The row is deleted by title. Only a result of exactly 1 deleted row swaps the
                // items back and shows the toast; any other count changes nothing.
                if (db.deleteData(title) == 1) {
                    bookmark_plus.setVisible(true);
                    bookmark_minus.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.text_size) {
            // Builds the text-size dialog and pre-checks the radio button that matches the stored
            // choice.
            final Dialog font = new Dialog(mContext);
            font.setContentView(R.layout.change_font_custom_dialog);
            largeText = (RadioButton) font.findViewById(R.id.large_text);
            defaultText = (RadioButton) font.findViewById(R.id.default_text);
            smallText = (RadioButton) font.findViewById(R.id.small_text);

            SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            // The fallback here is lowercase "default". contains is case-sensitive, so when
            // nothing is stored no radio button starts checked.
            String sizeText = settings.getString("Default", "default");

            if (sizeText.contains("Large")) {
                largeText.setChecked(true);
            } else if (sizeText.contains("Default")) {
                defaultText.setChecked(true);
            } else if (sizeText.contains("Small")) {
                smallText.setChecked(true);
            }

            Button display = (Button) font.findViewById(R.id.btnDisplay);
            display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    String selectedSize;

                    // Saves the checked radio button's label. onCreate later matches that label
                    // with contains, so a label such as "Large text" still maps to zoom 170.
                    if (largeText.isChecked()) {
                        selectedSize = largeText.getText().toString();
                        // Restarting with the same intent runs onCreate again, which reads the new
                        // size and applies the matching zoom. commit writes synchronously inside
                        // this handler, before the new activity can start.
                        NotificationActivity.this.finish();
                        startActivity(getIntent());

                    } else if (defaultText.isChecked()) {
                        selectedSize = defaultText.getText().toString();
                        NotificationActivity.this.finish();
                        startActivity(getIntent());

                    } else if (smallText.isChecked()) {
                        selectedSize = smallText.getText().toString();
                        NotificationActivity.this.finish();
                        startActivity(getIntent());

                    } else {
                        // When nothing is checked an empty string is stored and the activity is
                        // not restarted; the next onCreate then matches no zoom branch.
                        selectedSize = "";
                    }
                    editor.putString("Default", selectedSize);
                    editor.commit();
                    font.dismiss();

                }
            });
            font.show();

        } else if (id == R.id.share_link_on) {
            try {
                // Shares the source article URL, not the REST URL that loads the post. Any
                // exception is ignored, so a failed share does nothing.
                String completeNewsUrl = originalURL;

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, completeNewsUrl);

                startActivity(Intent.createChooser(sharingIntent, "Share On:"));

            } catch (Exception ignore) {

            }
        } else if (id == android.R.id.home) {
            // Same routing as onBackPressed: the interstitial shows when it is loaded, otherwise
            // MainActivity starts at once.
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show("NotifyInterstitial");
            } else {
                Intent mainIntent = new Intent(NotificationActivity.this, MainActivity.class);
                startActivity(mainIntent);
            }
        }

        // Every branch falls through to the superclass, which also receives the item once the
        // branch above has run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view reloads its content each time the activity goes into the paused state.
        webView.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to AdvancedWebView so that the view picks up its own resume
        // handling.
        webView.onResume();
    }
}
