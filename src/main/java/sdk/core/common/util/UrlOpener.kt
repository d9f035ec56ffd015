/*
 * Opens a URL with an ACTION_VIEW intent and reports whether some activity accepted it.
 */
package sdk.core.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/** Opens a link (a burst's source, a share URL) in the app the device picks for it. */
class UrlOpener @Inject constructor(private val context: Context) {

    /** False when the URL is blank or nothing on the device opens it. */
    fun open(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from such a context without it throws.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
