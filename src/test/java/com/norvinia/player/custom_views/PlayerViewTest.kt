/*
 * Checks that PlayerView's controls mirror its configuration. The list button takes the progress
 * colour while the list is open and white otherwise, the next button follows isNextEnabled, the
 * share spinner follows isLoadingShareUrl, and the share button hides when isShareButton is false.
 * A click on share must reach the Control's share callback with the button itself as the
 * ShareTarget anchor.
 */
package com.norvinia.player.custom_views

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import com.norvinia.player.R
import lib.player.model.style.ProgressColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.player.theme.Theme
import sdk.player.util.share.ShareTarget

@RunWith(RobolectricTestRunner::class)
class PlayerViewTest {

    @Test
    fun controlsFollowTheConfigurationAndTheOpenListTakesTheProgressColour() {
        // Collects every ShareTarget the share callback receives, so the test can check that
        // exactly one arrived.
        val shares = mutableListOf<ShareTarget>()
        val view = PlayerView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        )
        val configuration = PlayerView.Configuration(
            isListShown = true,
            isNextEnabled = false,
            isLoadingShareUrl = true,
            colorTint = ProgressColor(Color.GREEN),
            theme = Theme.Dark,
            control = PlayerView.Control({}, { shares += it }, {}, {}, {})
        )
        view.setConfiguration(configuration)
        val list = view.requireViewById<ImageButton>(R.id.listButton)
        val share = view.requireViewById<View>(R.id.shareButton)
        assertEquals(Color.GREEN, list.imageTintList!!.defaultColor)
        assertFalse(view.requireViewById<View>(R.id.nextButton).isEnabled)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.shareUrlProgressBar).visibility)
        share.performClick()
        // single() fails if the click produced zero or several callbacks; the anchor must be that
        // very button view.
        assertSame(share, shares.single().anchor)

        // Three flags change at once: the tint falls back to white, the spinner becomes INVISIBLE,
        // keeping its space, and the share button becomes GONE.
        view.setConfiguration(configuration.copy(isListShown = false, isLoadingShareUrl = false, isShareButton = false))
        assertEquals(Color.WHITE, list.imageTintList!!.defaultColor)
        assertEquals(View.INVISIBLE, view.requireViewById<View>(R.id.shareUrlProgressBar).visibility)
        assertEquals(View.GONE, share.visibility)
    }
}
