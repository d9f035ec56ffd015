/*
 * Hosts the data request dialog in its own activity, which registers itself as the dialog's
 * listener and finishes once the dialog reports it is done. The static launchers return false
 * without starting anything when ignoreIfAlreadyShown is set and the dialog has already been
 * completed, as recorded in preferences. Otherwise they return the result of startActivitySafely.
 */
package com.zenvovel.ads.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.zenvovel.ads.extensions.startActivitySafely

@Keep
class DataRequestActivity : AppCompatActivity(), DataRequestDialog.Listener {

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the dialog's context, so the dialog's views and preference writes go
        // through this activity.
        DataRequestDialog(this).apply {
            listener = this@DataRequestActivity
        }.show()
    }

    /**
     * Called from the dialog's dismiss listener, so the activity closes together with its dialog.
     */
    override fun onDataRequestFinished() {
        finish()
    }
    //endregion

    companion object {
        /**
         * Launches the activity.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, ignoreIfAlreadyShown: Boolean = true): Boolean {
            // isShown reads a flag that is set only after a valid submission, so a cancelled
            // dialog does not block a later launch.
            if (ignoreIfAlreadyShown && DataRequestDialog.isShown(context)) return false
            return createIntent(context).startActivitySafely(context)
        }

        /**
         * Launches the activity for result.
         */
        @JvmStatic
        @JvmOverloads
        fun startForResult(activity: Activity, request: Int, ignoreIfAlreadyShown: Boolean = true): Boolean {
            if (ignoreIfAlreadyShown && DataRequestDialog.isShown(activity)) return false
            return createIntent(activity).startActivitySafely(activity, request)
        }

        private fun createIntent(context: Context) =
            Intent(context, DataRequestActivity::class.java)

    }
}
