/*
 * Opens a stored article whose title and HTML content come from the extras, rendering the content
 * in an AdvancedWebView after a width-fitting style block. The saved size label picks the text
 * zoom, and changing it from the menu saves a new label and recreates the activity. onCreate also
 * counts opens in its own preferences file and offers the community group on one of them, then
 * collects every href in the content so the share action can send the last. Any link tapped inside
 * the article opens outside this WebView, and the WebView receives pause, resume and destroy calls
 * by hand.
 */
package com.wellalix.sciencenews.ui.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.sciencenews.R;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.Utils;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Shows a saved article from its HTML content passed in the extras; links open in a Custom Tab or
 * CompleteNews, and the last href in the content becomes the link that is shared.
 */
public class DownloadedNewsLoader extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * title defaults to "" so Html.fromHtml has input when no extras arrive; content stays null in
     * that case.
     */
    private String title = "", content;
    private TextView postTitle;
    private AdvancedWebView advancedWebView;
    public Bundle args;
    private Context mContext;
    /**
     * Used to open tapped links whenever isChromeInstalled is true.
     */
    private CustomTabHelper customTabHelper;
    /**
     * Checked once in onCreate; it then decides, for every tapped link, between a Custom Tab and
     * CompleteNews.
     */
    private boolean isChromeInstalled;
    /**
     * Points at the ActivityCounter file, which is separate from MyPREFERENCES, once onCreate sets
     * it.
     */
    public SharedPreferences prefs;
    /**
     * The open count including the current open; it is 0 until onCreate runs.
     */
    private int totalCount;
    public SharedPreferences.Editor editor;
    /**
     * Replaced in onCreate by the last collected href, and it is what the share action sends.
     */
    private String urlToSave = "";
    public DatabaseHelper myDB;
    /**
     * Every href value in content, in document order, with empty values included.
     */
    public ArrayList<String> links;

    /**
     * The preferences file that holds the size label; onCreate and the size dialog both read it.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Used only as the preference key under which the chosen label is stored.
     */
    public static final String TextSize = "Default";
    /**
     * Assigned each time the size dialog is built, and the dialog's button reads them, so they
     * always refer to the latest dialog.
     */
    private RadioButton largeText, defaultText, smallText;
    /**
     * The same object as this and mContext; the size dialog is built on it.
     */
    public final Context context = this;
    /**
     * Prepended to the stored HTML so images and iframes scale to the screen width.
     */
    private final String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline_news_loader);
        mContext = this;

        toolbar = findViewById(R.id.offline_news_loader_toolbar);
        // Set before the extras are read, so title is still "" at this point.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Looked up once, and the result fixes how tapped links open for this activity's lifetime.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);
        customTabHelper.bindCustomTabsService();
        SharedPreferences preferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The fallback "Default" makes a fresh install use 150 percent zoom below.
        String text = preferences.getString(TextSize, "Default");

        // receive the title and content of the post
        args = getIntent().getExtras();

        if (args != null) {
            title = args.getString("post_title");
            // content feeds both loadHtml and the href scan further down.
            content = args.getString("post_content");

        }
        postTitle = findViewById(R.id.post_title);
        // The title is treated as HTML, so its entities and tags are interpreted rather than shown
        // raw.
        postTitle.setText(Html.fromHtml(title));
        advancedWebView = findViewById(R.id.advanceWebView);
        // The style block goes first so that it applies to the whole stored body.
        advancedWebView.loadHtml(css+content);
        advancedWebView.getSettings().setLoadsImagesAutomatically(true);
        advancedWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Base size that the label's zoom multiplies; Default's 150 percent turns 14 into 21.
        advancedWebView.getSettings().setDefaultFontSize(14);
        advancedWebView.getSettings().setJavaScriptEnabled(true);


        advancedWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every navigation is intercepted and returns true, so the WebView itself never
                // leaves the stored article.
                if (isChromeInstalled) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    // The tapped URL is passed as post_url, so CompleteNews loads that page
                    // instead of building HTML from content.
                    Intent intent = new Intent(DownloadedNewsLoader.this, CompleteNews.class);
                    intent.putExtra("post_url", url);
                    // This article's title is passed along, so the new screen is titled after the
                    // stored article rather than the linked page.
                    intent.putExtra("post_title", title);
                    startActivity(intent);
                }
                return true;
            }

            // Older overload, kept for API levels below N where the request-based version is not
            // called.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isChromeInstalled) {
                    customTabHelper.showCustomTabs(url);
                } else {
                    Intent intent = new Intent(DownloadedNewsLoader.this, CompleteNews.class);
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
        // Maps the saved size label to text zoom: Large 170, Default 150, Small 120 percent; any
        // other label keeps the WebView default.
        if (text != null) {
            if (text.contains("Large")) {
                advancedWebView.getSettings().setTextZoom(170);
            } else if (text.contains("Default")) {
                advancedWebView.getSettings().setTextZoom(150);
            } else if (text.contains("Small")) {
                advancedWebView.getSettings().setTextZoom(120);

            }
        }

        //COUNTING APP STARTS
        prefs = getSharedPreferences("ActivityCounter", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Counts opens of this screen; the prompt appears only on the 30th open, since the counter
        // keeps rising past 30.
        totalCount = prefs.getInt("counter", 0) + 1;

        if (totalCount == 30) {
            new AlertDialog.Builder(this)
                    .setTitle("Connect with fellow app users")
                    .setMessage("Discuss science with fellow app users in our facebook community")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The group id from resources is used both in the app URI here and in
                            // the web fallback below.
                            String facebookUri = "fb://group/" + getString(R.string.facebook_group_id);
                            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                            facebookIntent.setData(Uri.parse(facebookUri));

                            PackageManager packageManager = getApplication().getPackageManager();
                            List resolves = packageManager.queryIntentActivities(facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (resolves.size() == 0) {
                                facebookIntent.setData(Uri.parse("https://www.facebook.com/" + getString(R.string.facebook_group_id)));
                            }
                            startActivity(facebookIntent);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }
            })
                    .create()
                    .show();
        }

        // The incremented count is stored whether or not the dialog was shown.
        editor.putInt("counter", totalCount);
        editor.apply();
        //COUNTING APP ENDS

        myDB = new DatabaseHelper(this);

        try {
            // Captures each double-quoted href value non-greedily; DOTALL lets a value span line
            // breaks.
            String regex = "href=\\\"(.*?)\\\"";
            // CASE_INSENSITIVE also matches HREF="x", but single-quoted or unquoted values are
            // never captured, so in href='y' nothing is found.
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            // content is null when no extras were given; matcher then throws NullPointerException,
            // which this catch does not handle.
            Matcher matcher = pattern.matcher(content);
            links = new ArrayList<>();
            while (matcher.find()) {

                // An empty href="" is still added as "", so it becomes the share link when it is
                // the last one.
                final String link = matcher.group(1).isEmpty() ? "" : matcher.group(1);

                links.add(link);
            }

        } catch (PatternSyntaxException ex) {
            ex.printStackTrace();
        }
        try {
            String urlToSaveTemp = "";
            // The last link in the article is kept as the share URL, for example the third of
            // three hrefs; without any links it stays "".
            if (links.size() > 0) {
                int size = links.size();
                urlToSaveTemp = links.get(size - 1);
            }
            urlToSave = urlToSaveTemp;

        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_offline_news_loader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share text is the app-name sentence followed by urlToSave, which is "" when the
        // article had no links.
        if (id == R.id.share_link_on) {
            // Triggers when the user clicks the share text.
            try {
                String text = urlToSave;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "By" + getString(R.string.app_name) + "App");
                final String SHARE_DESCRIPTION = "\nLet me recommend you this NEWS from " + getString(R.string.app_name) + "App\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_DESCRIPTION + text + " " + "\n\n");
                // createChooser shows the targets under the "Share On:" title on every share.
                startActivity(Intent.createChooser(shareIntent, "Share On:"));
            } catch (Exception e) {
            }
        } else if (id == R.id.text_size) {
            // A new dialog with new radio buttons is built on every tap, and the fields then point
            // at this latest one.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.change_font_custom_dialog);
            // Set dialog title
            dialog.setTitle("Title...");
            largeText = dialog.findViewById(R.id.large_text);
            defaultText = dialog.findViewById(R.id.default_text);
            smallText = dialog.findViewById(R.id.small_text);
            SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            // The fallback here is lowercase "default", which matches none of the contains checks,
            // so no radio button starts checked until a size has been saved.
            String text = sharedPreferences.getString(TextSize, "default");
            if (text.contains("Large")) {
                largeText.setChecked(true);
            } else if (text.contains("Default")) {
                defaultText.setChecked(true);
            } else if (text.contains("Small")) {
                smallText.setChecked(true);
            }
            Button btnDisplay = dialog.findViewById(R.id.btnDisplay);
            btnDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes to the same MyPREFERENCES file and TextSize key that onCreate reads.
                    SharedPreferences.Editor editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
                    WebSettings settings = advancedWebView.getSettings();
                    String textSize = "";
                    // Choosing a size restarts the activity with the same intent, so onCreate
                    // reapplies the zoom from the preference saved just below.
                    if (largeText.isChecked()) {
                        textSize = largeText.getText().toString();
                        // getIntent carries the original extras, so the new instance reopens this
                        // same article.
                        finish();
                        startActivity(getIntent());
                    } else if (defaultText.isChecked()) {
                        textSize = defaultText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    } else if (smallText.isChecked()) {
                        textSize = smallText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    }
                    // With nothing checked, an empty label is saved, and the next onCreate then
                    // leaves the zoom unchanged.
                    editor.putString(TextSize, textSize);
                    // apply updates the in-memory preferences at once, so the new instance's
                    // onCreate, which runs after this handler returns, already sees the label
                    // saved here.
                    editor.apply();
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else if (id == android.R.id.home) {
            // Handles the toolbar up arrow by behaving like the back button.
            super.onBackPressed();
        }
        // Also reached after the home branch has already handled the up arrow.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one, so
        // they are paired across onPause and onResume.
        advancedWebView.resumeTimers();
        advancedWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        advancedWebView.pauseTimers();
        advancedWebView.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Along with onResume and onPause, this passes the lifecycle to the AdvancedWebView by
        // hand.
        advancedWebView.onDestroy();
    }
}
