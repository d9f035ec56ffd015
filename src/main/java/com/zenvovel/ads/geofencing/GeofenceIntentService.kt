/*
 * Receives geofence events as background work and turns an enter or exit transition into an ad
 * notification. Work arrives through enqueue, and onHandleWork decodes the event from the intent
 * and drops errors and other transitions. It then reads the ad response carried in that same
 * intent and hands it, with the original intent wrapped in a bundle, to the notification handler.
 */
package com.zenvovel.ads.geofencing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.push.PushNotificationHandler

/**
 * A service that handles geofence events, such as entering or exiting a geofenced
 * area.
 */
internal class GeofenceIntentService : JobIntentService() {

    companion object {

        /**
         * Dwell and any other transition codes fall outside this list, so onHandleWork ignores
         * them.
         */
        private val validTransitions = listOf(
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT
        )

        /**
         * Every call passes the same job id for this service class.
         */
        internal fun enqueue(context: Context, intent: Intent) {
            enqueueWork(context, GeofenceIntentService::class.java, 0x4CBE4C0, intent)
        }

    }

    override fun onHandleWork(intent: Intent) {
        ZenvovelLog.i("Geofence job service called")

        val event = GeofencingEvent.fromIntent(intent)

        if (event.hasError()) {
            ZenvovelLog.e("Geofence job error: ${event.errorCode}")
            return
        }

        if (event.geofenceTransition !in validTransitions) {
            return
        }

        val response = AdResponse.fromIntent(intent, "adResponse") ?: return
        val extras = Bundle().apply {
            putParcelable("intent", intent)
        }

        PushNotificationHandler(this, response, extras).handle()
    }

}
