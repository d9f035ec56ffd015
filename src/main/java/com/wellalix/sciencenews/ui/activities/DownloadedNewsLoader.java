package com.wellalix.sciencenews.ui.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databinding.ActivityOfflineNewsLoaderBinding;

/**
 * Reads a news item saved for offline reading: its title and its stored HTML as text.
 */
public class DownloadedNewsLoader extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOfflineNewsLoaderBinding binding = ActivityOfflineNewsLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String html = getIntent().getStringExtra("post_content");
        ((TextView) findViewById(R.id.tvOfflineNewsTitle)).setText(getIntent().getStringExtra("post_title"));
        ((TextView) findViewById(R.id.tvOfflineNewsContent)).setText(html == null ? "" : Html.fromHtml(html));
    }
}
