/*
 * Checks how PlaylistRecyclerView's Groupie adapter binds PlaylistCardItem rows. Three cards are
 * laid out in a tall fixed frame so every row gets a view holder: one with a Continue button, one
 * with a Back button while the full show loads, and one with no right button. Their view bindings
 * are then read directly. The test also checks that the like callback receives the row's adapter
 * position rather than the card id.
 */
package com.norvinia.playlist_recycler_view

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import com.norvinia.player.custom_views.PlaylistCardItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import lib.player.model.style.ColorGradient
import lib.player.model.style.ProgressColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistRecyclerViewTest {
    /**
     * Receives the ints the likeCallback is given; the test expects adapter positions here.
     */
    private val liked = mutableListOf<Int>()

    /**
     * Cards differ only in id, loading state and right button, so any visibility difference
     * between rows comes from those three.
     */
    private fun card(id: String, loading: Boolean, rightButton: PlaylistCardItem.RightButtonType?) = PlaylistCardItem(
        id = id,
        isLiked = false,
        bottomSubtitle = null,
        bottomTitle = "Today",
        timeText = "3 min",
        title = "Story $id",
        verticalGradient = ColorGradient(Color.BLUE, Color.BLACK),
        rightButton = rightButton,
        actionButton = null,
        likeCallback = { liked += it },
        rewindButtonCallback = {},
        keepListeningButtonCallback = {},
        isLoadingFullShow = loading,
        colorAccent = ProgressColor(null)
    )

    @Suppress("UNCHECKED_CAST")
    @Test
    fun cardsShowTheirButtonsByStateAndReportTheirPosition() {
        val list = PlaylistRecyclerView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        )
        list.groupAdapter.update(
            listOf(
                card("a", loading = false, rightButton = PlaylistCardItem.RightButtonType.Continue),
                card("b", loading = true, rightButton = PlaylistCardItem.RightButtonType.Back),
                card("c", loading = false, rightButton = null)
            )
        )
        // 4000 px of height at 480 px width leaves room for all three rows, so
        // findViewHolderForAdapterPosition finds each one instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        // The unchecked cast, hence the @Suppress, relies on every row being bound with
        // ViewPlaylistCardBinding.
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as GroupieViewHolder<ViewPlaylistCardBinding>).binding

        assertEquals("Story a", row(0).titleTextView.text.toString())
        // A Continue card that is not loading shows its keep-listening button labelled "Full
        // show", with no progress bar, and no action button since actionButton is null.
        assertEquals(View.VISIBLE, row(0).keepListeningButton.visibility)
        assertEquals("Full show", row(0).keepListeningButton.text.toString())
        assertEquals(View.GONE, row(0).fullShowProgressBar.visibility)
        assertEquals(View.GONE, row(0).actionButton.visibility)

        // While the full show loads, the button turns INVISIBLE, keeping its space, and the
        // progress bar shows instead.
        assertEquals(View.INVISIBLE, row(1).keepListeningButton.visibility)
        assertEquals(View.VISIBLE, row(1).fullShowProgressBar.visibility)

        // With no right button the keep-listening button is hidden and also disabled.
        assertEquals(View.INVISIBLE, row(2).keepListeningButton.visibility)
        assertEquals(false, row(2).keepListeningButton.isEnabled)

        // Clicking the third row's like button must report position 2.
        row(2).likeButton.performClick()
        assertEquals(listOf(2), liked)
    }
}
