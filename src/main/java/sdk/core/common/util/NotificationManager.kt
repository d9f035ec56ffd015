/*
 * Wraps the platform NotificationManager to register channels, mapping the SDK's two importance
 * levels onto the platform constants.
 */
package sdk.core.common.util

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import javax.inject.Inject

/** Creates the SDK's notification channels (Android 8 and later; before that there are none). */
class NotificationManager @Inject constructor(private val context: Context) {

    enum class Importance(val value: Int) {
        Low(android.app.NotificationManager.IMPORTANCE_LOW),
        Default(android.app.NotificationManager.IMPORTANCE_DEFAULT),
    }

    fun createChannel(id: String, name: String, description: String?, importance: Importance) {
        // NotificationChannel exists only from API 26, so older systems skip everything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, importance.value).apply { this.description = description }
        // If the system service is unavailable, no channel is created.
        context.getSystemService(android.app.NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
