/*
 * Shows the settings screen by placing a SettingsFragment in the settings container. An intent
 * flag decides where back leads: launched with is_come_from_rss_feed true, back behaves normally;
 * otherwise it finishes and starts MainActivity.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.ui.fragments.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    private Context mContext;

    private TextView tvAppVersion;

    /**
     * Defaults to false, so a launch without the extra takes the MainActivity route.
     */
    private boolean isComeFromRssFeed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        mContext = this;

        getIntentExtras();

        // Only on first creation, because after recreation the FragmentManager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the key is missing.
            isComeFromRssFeed = bundle.getBoolean("is_come_from_rss_feed");
        }
    }

    @Override
    public void onBackPressed() {
        if (isComeFromRssFeed) {
            super.onBackPressed();
        }else{
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
