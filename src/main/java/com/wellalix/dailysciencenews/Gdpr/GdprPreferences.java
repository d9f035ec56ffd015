/*
 * Reads the consent choice from a private SharedPreferences file on every call. Nothing is cached,
 * so a newly written value shows on the next read.
 */
package com.wellalix.dailysciencenews.Gdpr;

import android.content.Context;

import com.wellalix.dailysciencenews.util.Config;

/**
 * The user's ad-consent choice: Config.PERSONALIZED_ADS, Config.NON_PERSONALIZED_ADS, or
 * Config.UNKNOWN while the user has not chosen.
 */
public class GdprPreferences {

    public static String getConsentStatus(Context context) {
        return context.getSharedPreferences(Config.MY_GDPR_PREFS, Context.MODE_PRIVATE)
                .getString(Config.UPDATE_CONSENT_BUTTON_PREFS, Config.UNKNOWN);
    }
}
