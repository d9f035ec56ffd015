/*
 * Robolectric test that sets up one AppToolbar twice with different Configurations and checks
 * which child views appear. The first setUp checks the title, the hidden buttons and the
 * background colour. The second setUp checks that the same toolbar shows navigation and right text
 * and that a navigation tap runs its callback.
 */
package com.norvinia.base.custom_views

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinia.domain.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppToolbarTest {
    /**
     * Gives the toolbar a Material Components light theme to inflate its views under.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun setUpShowsOnlyTheConfiguredPartsAndItsThemeWinsOverTheBackground() {
        // Counts navigation callbacks, so the click at the end can be checked.
        var backs = 0
        val toolbar = AppToolbar(context)
        // Asks for a white background with the Dark theme, so the background assertion shows which
        // of the two wins.
        toolbar.setUp(
            AppToolbar.Configuration(
                title = AppToolbar.Title("Playlists", AppToolbar.Title.TextStyle.Big, isCentered = true),
                screen = null,
                isAssistantButton = false,
                theme = AppToolbar.Theme.Dark,
                backgroundColor = R.color.white
            )
        )
        assertEquals("Playlists", toolbar.requireViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.GONE, toolbar.requireViewById<View>(R.id.navigationButton).visibility)
        // The right button is expected INVISIBLE, keeping its space, while the right text is GONE.
        assertEquals(View.INVISIBLE, toolbar.requireViewById<View>(R.id.rightButton).visibility)
        assertEquals(View.GONE, toolbar.requireViewById<View>(R.id.rightTextView).visibility)
        // The dark theme's colour is expected, not white: the theme overrides backgroundColor.
        assertEquals(
            ContextCompat.getColor(context, R.color.AppToolbar_darkBackgroundColor),
            (toolbar.background as ColorDrawable).color
        )

        // Reuses the same toolbar, so it also checks that setUp shows views an earlier
        // configuration hid.
        toolbar.setUp(
            AppToolbar.Configuration(
                title = null,
                screen = null,
                navigationButton = AppToolbar.NavigationButton(AppToolbar.NavigationButton.Icon.ArrowLeft) { backs++ },
                rightText = "Edit"
            )
        )
        val navigation = toolbar.requireViewById<View>(R.id.navigationButton)
        assertEquals(View.VISIBLE, navigation.visibility)
        assertEquals(View.VISIBLE, toolbar.requireViewById<View>(R.id.rightTextView).visibility)
        // One click should run the callback once, taking backs from 0 to 1.
        navigation.performClick()
        assertEquals(1, backs)
    }
}
