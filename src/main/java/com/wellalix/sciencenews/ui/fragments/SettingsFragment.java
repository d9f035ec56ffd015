/*
 * Builds the settings screen from the root_preferences XML. Values changed there go to the default
 * SharedPreferences, which AppPreferences reads.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.wellalix.sciencenews.R;

/**
 * The preferences that AppPreferences reads: theme, list view type, skip summary, the summary title
 * size and translation.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }
}
