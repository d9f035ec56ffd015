package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

/**
 * Small helpers of the old app: package checks, toasts and logging.
 */
public class Utils {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void appToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void redLog(String tag, String message) {
        Log.e(tag, message);
    }
}
