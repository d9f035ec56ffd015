/*
 * Shows one news post: the title, feature image and HTML body arrive as intent extras, and the
 * body is rendered in a web view with a small style prefix and a text zoom taken from shared
 * preferences. The last href in the body becomes the source URL, which drives the source button,
 * bookmarks, offline saving, sharing, reading history and translation. Link taps and the source
 * button go to translation, a custom tab (for subscribers with Chrome) or the CompleteNews
 * activity. Tapping a related post fetches it and swaps it into this same screen, updating title,
 * source URL, bookmark icons and history in place.
 */
package com.wellalix.dailysciencenews.Activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.Fragments.RelatedPostsFragment;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsLoader extends AppCompatActivity implements RelatedPostsFragment.OnRelatedPostClickListener {

    /**
     * Extras from the launching intent; when null, the post fields keep their defaults.
     */
    public Bundle args;
    /**
     * Bookmark menu items, null until onCreateOptionsMenu runs; the code shows one of the pair
     * depending on whether urlToSave is already bookmarked.
     */
    public MenuItem bookmarkButtonPlus;
    public MenuItem bookmarkButtonMinus;
    private ImageView featureImage;
    private TextView tvPostTitle;
    /**
     * Bookmark store; onCreate creates it before the options menu reads it, and the add-bookmark
     * handler creates a new one before each insert.
     */
    public DatabaseHelper myDB;
    public DatabaseHelperOffline myDBOffline;
    public FirebaseAnalytics mFirebaseAnalytics;
    private AdvancedWebView webView;
    public final Context context = this;
    private int post_id;
    private Toolbar toolbar;
    /**
     * Name of the shared preferences file holding the chosen text size; onCreate and the text-size
     * dialog both read it.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Preference key for the text size; the stored value is the label text of the chosen radio
     * button, which is later matched by substring.
     */
    public static final String TextSize = "Default";
    /**
     * Title of the post on screen; loading a related post replaces it, so bookmark, history and
     * translation actions use the current post.
     */
    private String title = "";
    /**
     * Source URL of the current post, taken as the last href in its content; it is an empty string
     * when the body has no link.
     */
    private String urlToSave = "";
    private String featureImageURL;
    private String content;
    private Context mContext;
    private RadioButton largeText, defaultText, smallText;
    /**
     * Prepended to every HTML body so images shrink to the view width and iframes fill it.
     */
    private String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";
    /**
     * Read once in onCreate; together with isChromeInstalled it decides whether links open in a
     * custom tab.
     */
    public boolean subStatus;
    private boolean isChromeInstalled;
    /**
     * Both translation flags are read once in onCreate; the language picker writes preferences but
     * does not refresh these fields.
     */
    private boolean isTranslateOptionOn;
    private boolean isLanguageSelected;
    /**
     * Last country picked in the language dialog; the code is lowercased before it is stored.
     */
    public String language;
    public String language_code;
    private CustomTabHelper customTabHelper;
    private NestedScrollView mNestedScrollView;

    /**
     * Tag given to the related-posts fragment when it is placed in its container.
     */
    public static final String RELATED_POST_FRAGMENT_TAG = "RelatedPostsFragment";

    /**
     * Reads extras and preferences, builds the views, installs link routing, wires the source and
     * related-news buttons, and records the post in reading history.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_loader);

        mContext = this;

        // A missing key yields "Default", which later maps to 120% zoom.
        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String textSize = sharedpreferences.getString(TextSize, "Default");


        // Key names must match the launching activity; getInt gives 0 when "id" is absent.
        args = getIntent().getExtras();
        if (args != null) {
            post_id = args.getInt("id");
            title = args.getString("title");
            content = args.getString("content");
            featureImageURL = args.getString("featuredImage");
        }

        subStatus = AppPreferences.checkSubcriptionStatus(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());

        customTabHelper = new CustomTabHelper(mContext);
        // Bound here, before any link or button can ask for a custom tab.
        customTabHelper.bindCustomTabsService();
        isLanguageSelected = AppPreferences.getLanguageStatus(mContext);
        isTranslateOptionOn=AppPreferences.getTranslateStatus(mContext);

        Button sourceBtn = findViewById(R.id.source_button);
        Button btnLoadSimilarNews = findViewById(R.id.btnLoadSimilarNews);
        tvPostTitle = findViewById(R.id.post_title);
        mNestedScrollView = findViewById(R.id.nestedScrollViewNewsLoader);

        toolbar = findViewById(R.id.news_loader_toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        featureImage = findViewById(R.id.featureImageNewsLoader);
        // Html.fromHtml decodes markup in the title, so for example &amp; appears as &.
        tvPostTitle.setText(Html.fromHtml(title));
        setImageToImageView(featureImageURL);

        webView = findViewById(R.id.webview_post);
        // The style block goes in front of the raw body, so its rules cover the whole post.
        webView.loadHtml(css + content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFontSize(14);
        // Intercepts every navigation from the post body so that links are routed out instead of
        // loading inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("")) {
                    Toast.makeText(NewsLoader.this, "No source link found", Toast.LENGTH_SHORT).show();
                }

                // Routing order: the translation preference wins, then a custom tab for
                // subscribers with Chrome, else CompleteNews receives the URL and the current
                // title.
                if(isTranslateOptionOn){
                    translatePage();
                }else if (subStatus && isChromeInstalled) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("TITLE", title);
                    startActivity(intent);
                }
                // Returning true stops the web view from navigating itself.
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Request-based variant, used on API 24 and above; the request's URI is turned
                // into a string and routed the same way.
                String url = request.getUrl().toString();
                if (url.equals("")) {
                    Toast.makeText(NewsLoader.this, "No source link found", Toast.LENGTH_SHORT).show();
                }
                if(isTranslateOptionOn){
                    translatePage();
                }else if (subStatus && isChromeInstalled) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("TITLE", title);
                    startActivity(intent);
                }
                return true;
            }

        });
        //get size of text from preference
        if (textSize != null) {
            // Matching is by substring, so any stored label containing "Large" gives 170%; a value
            // containing none of the three words leaves the web view's own zoom.
            if (textSize.contains("Large")) {
                webView.getSettings().setTextZoom(170);
            } else if (textSize.contains("Default")) {
                webView.getSettings().setTextZoom(120);
            } else if (textSize.contains("Small")) {
                webView.getSettings().setTextZoom(90);
            }
        }

        myDB = new DatabaseHelper(this);
        myDBOffline = new DatabaseHelperOffline(this);
        // Computed before the options menu is built, because the bookmark icons depend on it.
        urlToSave = getSourceURL(content);
        // getSourceURL returns at least an empty string, so the listener is attached here.
        if (urlToSave != null) {
            sourceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (urlToSave.equals("")) {
                        Toast.makeText(NewsLoader.this, "No source link found", Toast.LENGTH_SHORT).show();
                    }
                    // Same routing as link taps, but it uses the extracted source URL.
                    if(isTranslateOptionOn){
                        translatePage();
                    }else if (subStatus && isChromeInstalled) {
                        customTabHelper.showCustomTabs(urlToSave);
                    } else {
                        Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                        intent.putExtra("URL", urlToSave);
                        intent.putExtra("TITLE", title);
                        startActivity(intent);
                    }
                }
            });
        }
        // Every opened post is logged with its id, title and source URL; related posts opened
        // later are logged in onRelatedPostClick.
        DatabaseOperations.insertReadingHistory(this, post_id, title, urlToSave);
        // Logs an analytics event, shows related posts below the article and hides the button, so
        // this handler adds the fragment only once, then scrolls toward the bottom.
        btnLoadSimilarNews.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("load_related_news_button_clicked", 1);
            mFirebaseAnalytics.logEvent("button_load_related_news", bundle);
            getRelatedPostsFragment(post_id);
            btnLoadSimilarNews.setVisibility(View.GONE);
            mNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);

        });
    }

    /**
     * Replaces whatever sits in the related-posts container with a new fragment that carries the
     * post id; commitAllowingStateLoss lets the commit go ahead even after state is saved, though
     * the change is then not restored.
     */
    private void getRelatedPostsFragment(int post_id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new RelatedPostsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        fragment.setArguments(bundle);
        transaction.replace(
                R.id.related_posts_contianer_newsloader,
                fragment,
                RELATED_POST_FRAGMENT_TAG
        ).commitAllowingStateLoss();
    }

    /**
     * Collects every double-quoted href value and returns the last one, or an empty string if
     * there is none. Example: for <a href="a">x</a><a href="b">y</a> the matches are a then b, so
     * b is returned.
     */
    private String getSourceURL(String content) {
        List<String> allMatches = new ArrayList<>();
        String lastLink = "";
        try {
            // Lazy, case-insensitive match between href=" and the next double quote; DOTALL lets a
            // value span line breaks, and single-quoted attributes are not matched.
            Pattern p = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = p.matcher(content);
            while (m.find()) {
                allMatches.add((m.group(1).isEmpty() ? "" : m.group(1)));
            }
        } catch (PatternSyntaxException ex) { // Syntax error in the regular expression
            ex.printStackTrace();
        }
        try {
            // Only the last href is kept; earlier links in the body are ignored.
            if (allMatches.size() > 0) {
                lastLink = allMatches.get(allMatches.size() - 1);
            }
        } catch (ArrayIndexOutOfBoundsException | NullPointerException ex) {
            ex.printStackTrace();
        }
        return lastLink;
    }

    /**
     * Shows the add icon when checkRepeat returns true for urlToSave, treating that as not yet
     * bookmarked, and the remove icon otherwise, then wires both items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_loader, menu);
        bookmarkButtonPlus = menu.findItem(R.id.action_bookmark_plus);
        bookmarkButtonMinus = menu.findItem(R.id.action_bookmark_minus);
        if (urlToSave != null) {
            if (myDB.checkRepeat(urlToSave)) {
                bookmarkButtonPlus.setVisible(true);
            } else {
                bookmarkButtonMinus.setVisible(true);
            }
                // Stores the current title and source URL as a bookmark and swaps the icons;
                // returning false leaves the click unconsumed, so onOptionsItemSelected still
                // runs.
                bookmarkButtonPlus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if (title != null) {
                            myDB = new DatabaseHelper(NewsLoader.this);
                            AddData(title, urlToSave);
                            bookmarkButtonPlus.setVisible(false);
                            bookmarkButtonMinus.setVisible(true);
                        } else {
                            // Tinting the toast is best effort: getView can return null on newer
                            // platforms, so any failure is swallowed and the plain toast still
                            // shows.
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            try {
                                View view = toast.getView();
                                view.setBackgroundColor(getResources().getColor(R.color.myColorPrimary));
                            } catch (Throwable ignore) {
                            }
                            toast.show();
                        }
                        return false;
                    }
                });
        }

        // Deletes by title rather than by URL; the icons swap back only when exactly one row was
        // removed, so zero or several deletions leave the menu as it was.
        bookmarkButtonMinus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Integer deletedRows;
                DatabaseHelper myDB = new DatabaseHelper(getApplicationContext());
                deletedRows = myDB.deleteData(title);
                if (deletedRows == 1) {
                    bookmarkButtonPlus.setVisible(true);
                    bookmarkButtonMinus.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }

    //add news to bookmarks
    public void AddData(String title, String url) {
        // Uses the myDB field, which the add-bookmark handler replaces just before calling this;
        // the toast reflects the store's success flag.
        boolean insertData = myDB.addData(title, url);
        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NewsLoader.this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }

    //save news for offline reading
    public void addNewsOffline(String title, String url, String content) {
        // A true result from checkRepeatOffline is taken to mean the URL is not saved yet; entries
        // are checked by URL, so two posts with the same source URL count as one.
        boolean checkRepeat = myDBOffline.checkRepeatOffline(url);
        if (checkRepeat) {
            boolean insertData = myDBOffline.insertData(title, url, content);
            if (insertData) {
                Toast.makeText(NewsLoader.this, "Saved for Offline", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(NewsLoader.this, "Data not inserted", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(NewsLoader.this, "Already in the List", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the superclass call at the end.
        int id = item.getItemId();
        if (id == R.id.save_offline) {
            addNewsOffline(title, urlToSave, content);

        } else if (id == R.id.share_link_on) {
            // Shares the source URL as plain text through a chooser; any failure to start it is
            // ignored.
            try {
                String imageUrl = urlToSave;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, imageUrl);
                startActivity(Intent.createChooser(shareIntent, "Share On:"));
            } catch (Exception e) {
            }

        } else if (id == R.id.text_size) {

            // Builds the text-size dialog, checks the radio button that matches the stored value,
            // and on confirm saves the choice and restarts the activity.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.change_font_custom_dialog);
            dialog.setTitle("Title...");

            largeText = dialog.findViewById(R.id.large_text);
            defaultText = dialog.findViewById(R.id.default_text);
            smallText = dialog.findViewById(R.id.small_text);

            SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            String textSize = sharedpreferences.getString(TextSize, "default");
            WebSettings set = webView.getSettings();

            // Pre-selection uses the same substring rules as onCreate.
            if (textSize.contains("Large")) {
                largeText.setChecked(true);
            } else if (textSize.contains("Default")) {
                defaultText.setChecked(true);

            } else if (textSize.contains("Small")) {
                smallText.setChecked(true);
            }

            Button dialogButton = dialog.findViewById(R.id.btnDisplay);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // apply updates the in-memory preferences before this handler returns, so the
                    // restarted activity's onCreate, which runs later on the main thread, sees the
                    // new value.
                    SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    WebSettings set = webView.getSettings();
                    String textToSave = "";
                    // The restart reuses the original intent, so its extras reload the first post
                    // even if a related post was on screen.
                    if (largeText.isChecked()) {
                        textToSave = largeText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    } else if (defaultText.isChecked()) {
                        textToSave = defaultText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    } else if (smallText.isChecked()) {
                        textToSave = smallText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    }
                    // With no button checked, an empty string is saved and nothing restarts;
                    // onCreate would then leave the default zoom.
                    editor.putString(TextSize, textToSave);
                    editor.apply();

                    dialog.dismiss();
                }

            });

            dialog.show();

        } else if(id==R.id.action_translate_newsloader) {
            translatePage();
        }

        else if (id == android.R.id.home) {
            // The up arrow acts like the back button.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a translated view of the source URL if a language was chosen, otherwise asks the user
     * to pick one. The target is the stored language code and the source URL is URI-encoded as the
     * page parameter, so a stored code of fr yields tl=fr.
     */
    private void translatePage() {
        if(isLanguageSelected) {
            String disableJsTransURL = "https://translate.google.com/translate?hl=&sl=auto&tl="
                    + AppPreferences.getTranslationLanguageCode(mContext)
                    + "&u="
                    + Uri.encode(urlToSave);
            if (subStatus && isChromeInstalled) {
                customTabHelper.showCustomTabs(disableJsTransURL);
            } else {
                // The install-Chrome hint shows at most once, because its flag is cleared right
                // after it is shown.
                if (AppPreferences.shouldShowToast(mContext)) {
                    Toast.makeText(mContext, "Please install Chrome for better user experience", Toast.LENGTH_LONG).show();
                    AppPreferences.setToastPrefs(mContext, false);
                }
                Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                intent.putExtra("URL", disableJsTransURL);
                intent.putExtra("TITLE", title);
                startActivity(intent);
            }
        }
        else {
            // Not cancelable, so the user has to choose between picking a language and cancelling.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.translation_note_title)
                    .setMessage(R.string.translation_note)
                    .setCancelable(false)

                    .setPositiveButton("Select Language", (dialog, which) ->
                            showLanguageSelectionDialog()
                    )
                    .setNegativeButton("Cancel",(dialog, which) ->{
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }

    }

    /**
     * Uses a country picker as a language chooser with phone codes, flags and name codes hidden;
     * the chosen country name and lowercased code are stored as the translation target and the
     * translated page opens straight away.
     */
    private void showLanguageSelectionDialog() {
        CountryCodePicker picker = new CountryCodePicker(mContext);
        picker.setCcpDialogShowPhoneCode(false);
        picker.setCcpDialogShowFlag(false);
        picker.setCcpDialogShowNameCode(false);
        picker.setOnCountryChangeListener(() -> {
            language = picker.getSelectedCountryEnglishName();
            language_code = picker.getSelectedCountryNameCode();
            language_code = language_code.toLowerCase();
            AppPreferences.setTranslateLanguage(mContext, language, language_code,true);

            String disableJsTransURL = "https://translate.google.com/translate?hl=&sl=auto&tl="
                    + AppPreferences.getTranslationLanguageCode(mContext)
                    + "&u=" + Uri.encode(urlToSave);
            // Unlike translatePage, this branch checks only for Chrome, not the subscription flag.
            if (isChromeInstalled) {
                customTabHelper.showCustomTabs(disableJsTransURL);
            } else {
                if (AppPreferences.shouldShowToast(mContext)) {
                    Toast.makeText(mContext, "Please install Chrome for better user experience", Toast.LENGTH_LONG).show();
                    AppPreferences.setToastPrefs(mContext, false);
                }
                Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                intent.putExtra("URL", disableJsTransURL);
                intent.putExtra("TITLE", title);
                startActivity(intent);
            }
        });
        picker.launchCountrySelectionDialog();
    }

    /**
     * pauseTimers affects every web view in the process, so onResume must resume them.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    /**
     * Releases the web view along with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Loads a related post in place: logs analytics, fetches the post JSON by id, and on success
     * replaces content, title and source URL, refreshes the bookmark icons, renders the new body,
     * records history, removes the related list and scrolls to the top. Failures are only reported
     * to Crashlytics.
     */
    @Override
    public void onRelatedPostClick(ModelRelatedPosts relatedPost) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("related_post_newsloader_clicked", 1);
        mFirebaseAnalytics.logEvent("related_post_newsloader", mBundle);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                Config.getSinglePostUrl(relatedPost.getId()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // optString gives an empty string when rendered is absent, so the body
                            // may render blank; a missing content object throws and is caught
                            // below.
                            content = response.getJSONObject("content").optString("rendered");
                            title = relatedPost.getTitle();
                            urlToSave = getSourceURL(content);
                            // Both icons are set explicitly because either one may be visible from
                            // the previous post.
                            if (myDB.checkRepeat(urlToSave)) {
                                bookmarkButtonPlus.setVisible(true);
                                bookmarkButtonMinus.setVisible(false);
                            } else {
                                bookmarkButtonMinus.setVisible(true);
                                bookmarkButtonPlus.setVisible(false);
                            }
                            webView.loadHtml(css + content);
                            tvPostTitle.setText(relatedPost.getTitle());
                            setImageToImageView(relatedPost.getFeaturedImageUrl());
                            DatabaseOperations.insertReadingHistory(NewsLoader.this,
                                    relatedPost.getId(), relatedPost.getTitle(), urlToSave);
                            removeRelatedNewsFragment();
                            mNestedScrollView.scrollTo(0, 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FirebaseCrashlytics.getInstance().recordException(new Throwable(error.getMessage()));
            }
        });
        // Volley runs the request off the main thread and delivers the listener callbacks back on
        // it, so the view updates above run on the main thread.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Looks up the fragment by container id and removes it only if one is present, so an empty
     * container is a no-op.
     */
    private void removeRelatedNewsFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.related_posts_contianer_newsloader) != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentById(R.id.related_posts_contianer_newsloader))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Glide shows the placeholder while loading and caches both original and transformed images on
     * disk; with no error drawable set, a failed load keeps the placeholder.
     */
    private void setImageToImageView(String url) {
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.news_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(featureImage);
    }


}
