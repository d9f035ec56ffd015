/*
 * Checks that ProgressingButtonView, while its configuration says it is progressing, keeps copying
 * the value of the configuration's progress function into its progress bar on the main looper. It
 * also checks that this stops once a configuration that is not progressing replaces it. The test
 * changes the field that the function reads and advances the looper clock to see each update.
 */
package com.norvinia.floating_player.custom_views

import android.graphics.Color
import android.os.Looper
import app.core.model.style.ProgressGradient
import com.norvinia.base.custom_views.PaddingLessProgressBar
import com.norvinia.floating_player.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressingButtonViewTest {
    /**
     * Read through the configuration's progress lambda on each call, so assigning it changes what
     * the view reads next.
     */
    private var progress = 3L

    @Test
    fun progressRunsWhileProgressingAndStopsWithTheNextConfiguration() {
        val view = ProgressingButtonView(RuntimeEnvironment.getApplication())
        val configuration = ProgressingButtonView.Configuration(
            text = "Skip ad",
            theme = ProgressingButtonView.Theme.Dark,
            isEnabled = false,
            isProgressing = true,
            maxProgress = 10,
            gradient = ProgressGradient(Color.RED, Color.BLUE),
            progress = { progress }
        )
        view.setConfiguration(configuration)
        val bar = view.requireViewById<PaddingLessProgressBar>(R.id.progressBar)
        assertEquals(10, bar.maxProgress)

        // 100 ms of looper time is enough for at least one read of the function, so 3 reaches the
        // bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(3, bar.progress)
        progress = 7
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(7, bar.progress)

        // isProgressing false ends the updates: the bar keeps 7 although the function now returns
        // 9 and a whole second of looper time passes.
        view.setConfiguration(configuration.copy(isEnabled = true, isProgressing = false))
        progress = 9
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(7, bar.progress)
    }
}
