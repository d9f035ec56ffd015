/*
 * Routes action strings to receivers keyed by a numeric identifier, through the app-local
 * broadcast manager. sendAction tags an intent with the identifier, and a subclass supplies the
 * filter and the handler. Each receiver is registered, then unregistered, and passes on only
 * actions that carry its own identifier.
 */
package com.zenvovel.ads.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal abstract class ActionBroadcastReceiver(
    private val receiverIdentifier: Long
) : BroadcastReceiver() {

    companion object {
        private const val EXTRA_IDENTIFIER = "identifier"

        /**
         * Goes through applicationContext, so any context passed in reaches the same manager
         * instance.
         */
        private val Context.localBroadcastManager: LocalBroadcastManager
            get() = LocalBroadcastManager.getInstance(applicationContext)

        fun sendAction(context: Context, identifier: Long, action: String) {
            val intent = Intent(action).putExtra(EXTRA_IDENTIFIER, identifier)
            context.localBroadcastManager.sendBroadcast(intent)
        }
    }

    abstract val intentFilter: IntentFilter

    /**
     * Only broadcasts sent after this call and matching intentFilter arrive here.
     */
    fun register(context: Context) {
        context.localBroadcastManager.registerReceiver(this, intentFilter)
    }

    abstract fun onActionReceived(context: Context, action: String)

    fun unregister(context: Context) {
        context.localBroadcastManager.unregisterReceiver(this)
    }

    // Only actions sent with this receiver's identifier are handled
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // An intent without the extra reads as -1, so it is dropped unless receiverIdentifier is
        // also -1.
        val identifier = intent.getLongExtra(EXTRA_IDENTIFIER, -1L)
        if (action != null && identifier == receiverIdentifier) {
            onActionReceived(context, action)
        }
    }

}
