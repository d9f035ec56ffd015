/*
 * Reads the newest last-known fix across enabled providers after checking location permission,
 * using only the static context that init stores and the platform services it reaches.
 */
package sdk.core.common.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import sdk.core.domain.model.Coordinates

/**
 * The device's last known coordinates from Android's LocationManager: the newest fix of the
 * providers the app may read, null without a location permission, a fix, or the context that
 * [init] gives (NorviniaPlayer.init(context) calls it; the graph builds this class without one).
 */
class DeviceLocationSource @Inject constructor() {

    fun lastKnownCoordinates(): Coordinates? {
        val context = appContext ?: return null
        // Either permission is enough; with neither, the method returns null before
        // LocationManager is touched.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            // Only enabled providers are asked, providers with no cached fix are dropped, and the
            // largest time wins, e.g. a fix at 2000 ms beats one at 1000 ms.
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { Coordinates(it.latitude, it.longitude) }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        @Volatile
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            // The application context is kept rather than the caller's, so this static field never
            // holds an activity.
            appContext = context.applicationContext
        }
    }
}
