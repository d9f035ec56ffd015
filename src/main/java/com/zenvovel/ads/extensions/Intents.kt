/*
 * Launch helpers that return false instead of throwing when no activity matches the intent, so
 * callers branch on the result.
 */
package com.zenvovel.ads.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts the activity; false when no activity can take the intent. From a non-activity context the
 * intent gets FLAG_ACTIVITY_NEW_TASK, which Android requires there.
 */
fun Intent.startActivitySafely(context: Context): Boolean = try {
    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(this)
    true
} catch (e: ActivityNotFoundException) {
    false
}

fun Intent.startActivitySafely(activity: Activity, requestCode: Int): Boolean = try {
    // The result arrives in this activity's onActivityResult under requestCode; no task flag is
    // added, since the caller is always an activity.
    activity.startActivityForResult(this, requestCode)
    true
} catch (e: ActivityNotFoundException) {
    false
}
