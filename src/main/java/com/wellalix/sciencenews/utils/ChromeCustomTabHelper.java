/*
 * A CustomTabHelper whose loadCustomTab passes the URL straight to the inherited showCustomTabs,
 * with nothing added.
 */
package com.wellalix.sciencenews.utils;

import android.content.Context;

import com.wellalix.dailysciencenews.service.CustomTabHelper;

/**
 * The new app's name for the old app's CustomTabHelper: opens links in a Custom Tab.
 */
public class ChromeCustomTabHelper extends CustomTabHelper {

    public ChromeCustomTabHelper(Context context) {
        super(context);
    }

    public void loadCustomTab(String url) {
        showCustomTabs(url);
    }
}
