/*
 * Tracks the top activity and a count of started activities by registering lifecycle callbacks on
 * the Application as soon as it is built. A resume sets the top activity, the destruction of that
 * same activity clears it, and each change is pushed to the listeners. startedCount rises on each
 * start and falls on each stop.
 */
package sdk.core.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The host app's activity on top (the last one resumed, until it is destroyed) and whether any
 * activity is started, followed through the application's activity callbacks from construction on.
 */
@Singleton
class TopActivityProvider @Inject constructor(context: Context) {
    var activity: Activity? = null
        private set

    /** Activities started and not yet stopped: the app is visible while there is one. */
    var startedCount = 0
        private set

    private val listeners = mutableListOf<(Activity?) -> Unit>()

    /**
     * The application context must be an Application, or this cast throws during construction.
     */
    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) {
                startedCount++
            }

            override fun onActivityResumed(activity: Activity) {
                // Resuming the activity already on top, e.g. coming back from the home screen,
                // sends no notification.
                if (this@TopActivityProvider.activity !== activity) change(activity)
            }

            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) {
                startedCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // Destroying an activity that is not on top leaves the current one unchanged.
                if (this@TopActivityProvider.activity === activity) change(null)
            }
        })
    }

    /** [listener] is told each new top activity (null when the top one is destroyed). */
    fun addListener(listener: (Activity?) -> Unit) {
        listeners += listener
    }

    private fun change(activity: Activity?) {
        this.activity = activity
        // Iterates a copy, so a listener may add listeners while being called.
        listeners.toList().forEach { it(activity) }
    }
}
