/*
 * Checks that MiniPlayerView joins title and subtitle with a comma into one show name and
 * refreshes its progress bar from the currentProgress lambda. The position field is what that
 * lambda returns, so changing it and idling the main looper for 100 ms makes playback move.
 */
package com.norvinia.player.custom_views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import android.widget.TextView
import com.norvinia.player.R
import lib.player.model.style.ProgressColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiniPlayerViewTest {
    private var position = 5

    /**
     * Ad overlay and skip button are off, so only the show name and progress are exercised;
     * Control takes four no-op callbacks.
     */
    private val configuration = MiniPlayerView.Configuration(
        title = "Morning Show",
        subtitle = "Episode 1",
        isPlaying = true,
        currentProgress = { position },
        adOverlayTextCallback = { "" },
        isSkipButtonVisible = false,
        isAdOverlayVisible = false,
        maxProgress = 100,
        progressColor = ProgressColor(null),
        control = MiniPlayerView.Control({}, {}, {}, {})
    )

    @Test
    fun showNameFollowsTitleOrSubtitleAndProgressFollowsPlayback() {
        val view = MiniPlayerView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        )
        val showName = view.requireViewById<TextView>(R.id.showNameTextView)
        view.setConfiguration(configuration)
        assertEquals("Morning Show, Episode 1", showName.text.toString())

        // A new configuration must rewrite the name at once, without waiting for a tick.
        view.setConfiguration(configuration.copy(subtitle = "Episode 2"))
        assertEquals("Morning Show, Episode 2", showName.text.toString())

        position = 42
        // 100 ms of main-looper time must be enough for a refresh to read position 42.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(42, view.requireViewById<ProgressBar>(R.id.progressBar).progress)
    }
}
