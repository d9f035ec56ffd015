/*
 * Every SDK preference read and write goes through these functions and so shares one private file.
 */
package com.zenvovel.ads.storage.preferences

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_NAME = "com.zenvovel.ads"

/** The SDK's own preferences file, apart from the host app's. */
fun Context.getPreferences(): SharedPreferences =
    applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

fun Context.editPreferences(block: SharedPreferences.Editor.() -> Unit) {
    // Kotlin's apply runs block on a fresh editor, and the editor's apply() then saves
    // asynchronously.
    getPreferences().edit().apply(block).apply()
}
