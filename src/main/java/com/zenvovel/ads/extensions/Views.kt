/*
 * One-line helpers for toasts and view state.
 */
package com.zenvovel.ads.extensions

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(@StringRes text: Int) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** Enables and shows the view, or disables and hides it. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    // GONE rather than INVISIBLE, so a disabled view also gives up its layout space.
    visibility = if (enabled) View.VISIBLE else View.GONE
}
