/*
 * Displays one article in a WebView that it creates and adds to webviewContainer, loading either
 * post_url or HTML it assembles from the extras. The saved slider step sets the text zoom at
 * creation and again live from the font dialog, which also stores the new step, so later articles
 * open at the same size. The progress bar hides once a page finishes loading, and the WebView is
 * destroyed with the activity.
 */
package com.wellalix.sciencenews.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databinding.ActivityCompleteNewsBinding;
import com.wellalix.sciencenews.databinding.FontSizeCustomDialogCompletenewsBinding;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;

/**
 * Shows a whole article in a WebView: the page at post_url, or else the post_content it is sent
 * (with its image and date). The menu's font size dialog scales the text in steps of 25%.
 */
public class CompleteNews extends AppCompatActivity {
    private ActivityCompleteNewsBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompleteNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String title = intent.getStringExtra("post_title");
        String url = intent.getStringExtra("post_url");
        setTitle(Utils.removeHtmlTags(title));

        webView = new WebView(this);
        binding.webviewContainer.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom is the stored step times 25 percent, so step 4 gives 100 and step 6 gives 150.
        webView.getSettings().setTextZoom(AppPreferences.getCompleteNewsSeekBarProgress(this) * 25);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                binding.completeNewsProgressBar.setVisibility(View.GONE);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // post_image_url wins over featured_media_url; the image and then the date come before
            // the content, and each is left out when its extra is absent.
            String image = intent.getStringExtra("post_image_url");
            if (image == null) image = intent.getStringExtra("featured_media_url");
            String date = intent.getStringExtra("date");
            String html = (image == null ? "" : "<img src=\"" + image + "\" style=\"width:100%\"/>")
                    + (date == null ? "" : "<p>" + date + "</p>")
                    + intent.getStringExtra("post_content");
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete_news, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_complete_news_font_size) {
            Dialog dialog = new Dialog(this);
            FontSizeCustomDialogCompletenewsBinding dialogBinding =
                    FontSizeCustomDialogCompletenewsBinding.inflate(getLayoutInflater());
            dialog.setContentView(dialogBinding.getRoot());
            // The slider starts at the stored step, so the dialog opens at the current size.
            dialogBinding.slider.setValue(AppPreferences.getCompleteNewsSeekBarProgress(this));
            dialogBinding.slider.addOnChangeListener((Slider slider, float value, boolean fromUser) -> {
                // The cast binds to value before the multiplication, so a value of 2.6 becomes
                // step 2 and a zoom of 50.
                webView.getSettings().setTextZoom((int) value * 25);
                // Each change is saved at once and Done only dismisses, so closing the dialog any
                // other way still keeps the last size.
                AppPreferences.setCompleteNewsSeekBarProgress(this, (int) value);
            });
            dialogBinding.btnDone.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
        // Reached for every item, including home after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
