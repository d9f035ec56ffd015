/*
 * Static helpers: two package checks that ask PackageManager, and four older names that forward
 * their arguments unchanged.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers of the old app: package checks, toasts and logging.
 */
public class Utils {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false. On Android 11 and later, the answer also depends on which packages this app
            // is allowed to see.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isYouTubeAppAvailable(PackageManager packageManager) {
        return isPackageInstalled("com.google.android.youtube", packageManager);
    }

    // The same helpers as the new app's com.wellalix.sciencenews.utils.Utils, under the old names.
    public static String getTranslateUrl(Context context, String url) {
        return com.wellalix.sciencenews.utils.Utils.getTranslateUrl(context, url);
    }

    public static void appToast(Context context, String message) {
        com.wellalix.sciencenews.utils.Utils.showToast(context, message);
    }

    public static void logi(String tag, String message) {
        com.wellalix.sciencenews.utils.Utils.infoLog(tag, message);
    }

    public static void redLog(String tag, String message) {
        com.wellalix.sciencenews.utils.Utils.errorLog(tag, message);
    }
}
