/*
 * Checks AdOverlayView's ticking. While the configuration says the ad is playing, the overlay
 * re-reads its text from the currentText lambda, and the test advances the main looper's clock a
 * second at a time, changing the remaining field in between. The skip button calls back into the
 * skipped counter. Once a configuration marks playback stopped, later ticks must leave the static
 * text in place.
 */
package com.norvinia.player.custom_views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.norvinia.player.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdOverlayViewTest {
    /**
     * Read by the currentText lambda on every tick, so changing it makes the countdown advance.
     */
    private var remaining = "Ad ends in 5"
    private var skipped = 0

    @Test
    fun refreshesItsTextEverySecondOnlyWhilePlayingAndSkipsOnTap() {
        val view = AdOverlayView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        )
        val configuration = AdOverlayView.Configuration(
            text = "Ad",
            isPlaying = true,
            isSkipButtonVisible = true,
            currentText = { remaining },
            skipCallback = { skipped++ }
        )
        view.updateConfiguration(configuration)
        val text = view.requireViewById<TextView>(R.id.textTextView)
        val skip = view.requireViewById<View>(R.id.skipAdButton)
        // Right after the update the static text shows; the lambda's text only replaces it after
        // the first tick.
        assertEquals("Ad", text.text.toString())
        assertEquals(View.VISIBLE, skip.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Ad ends in 5", text.text.toString())
        remaining = "Ad ends in 4"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Ad ends in 4", text.text.toString())

        skip.performClick()
        assertEquals(1, skipped)

        // Two seconds pass after stopping while remaining changes, yet the text must stay "Ad", so
        // the periodic refresh has ended.
        view.updateConfiguration(configuration.copy(isPlaying = false, isSkipButtonVisible = false))
        remaining = "Ad ends in 3"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Ad", text.text.toString())
        assertEquals(View.GONE, skip.visibility)
    }
}
