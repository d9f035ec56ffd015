/*
 * Checks that PlayerProgressBarView shows the fixed total time, pulls elapsed time and seek
 * position from its lambdas on main-looper ticks while playing, and stops pulling once a
 * configuration marks it paused. The elapsed and position fields are what those lambdas return;
 * each step changes them and then advances the looper clock.
 */
package com.norvinia.player.custom_views

import android.os.Looper
import android.widget.TextView
import com.norvinia.player.R
import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar
import lib.player.model.style.ProgressColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerProgressBarViewTest {
    private var elapsed = "0:10"
    private var position = 10

    private val configuration = PlayerProgressBarView.Configuration(
        totalTime = "3:00",
        isPlaying = true,
        isSeekable = true,
        currentProgress = { position },
        timeElapsed = { elapsed },
        progressText = { "at $it" },
        maxProgress = 180,
        progressColor = ProgressColor(null),
        control = PlayerProgressBarView.Control({}, {})
    )

    @Test
    fun showsTotalAndElapsedTimeAndFollowsPlaybackOnlyWhilePlaying() {
        val view = PlayerProgressBarView(RuntimeEnvironment.getApplication())
        // setConfiguration fills the elapsed text and seek position immediately, before any tick.
        view.setConfiguration(configuration)
        val elapsedText = view.requireViewById<TextView>(R.id.timeElapsedTextView)
        val seekBar = view.requireViewById<LabeledSeekBar>(R.id.seekBar)
        assertEquals("3:00", view.requireViewById<TextView>(R.id.timeTotalTextView).text.toString())
        assertEquals("0:10", elapsedText.text.toString())
        assertEquals(10, seekBar.progress)
        // The label function reaches the LabeledSeekBar unchanged: progress 25 formats as "at 25".
        assertEquals("at 25", seekBar.progressText?.invoke(25))

        elapsed = "0:11"
        position = 11
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("0:11", elapsedText.text.toString())
        assertEquals(11, seekBar.progress)

        // After pausing, a full second with a changed elapsed value must leave "0:11", so
        // refreshing happens only while isPlaying is true.
        view.setConfiguration(configuration.copy(isPlaying = false))
        elapsed = "0:12"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("0:11", elapsedText.text.toString())
    }
}
