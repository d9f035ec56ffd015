/*
 * Renders one ListSection as a Groupie item: bind fills in the header, picks the card list's
 * layout manager and hands the entries over as PlaylistCardItems. A view holder is reused for
 * other sections, so the list's tag holds the item last bound, and the attach listener and the
 * card clicks read it at that moment; setUpCard sizes, rounds and trims each card as it attaches.
 */
package sdk.core.feed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.norvinia_player.R
import com.norvinia.player.custom_views.PlaylistCardItem
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import lib.player.model.style.ProgressColor
import sdk.core.domain.model.SectionType
import sdk.core.ui.section.mapper.ListSection
import sdk.core.ui.section.mapper.SectionItem

/**
 * One section of the feed: its header (tapped, it opens the section by itself) over its entries as
 * playlist cards, in a row scrolled sideways or in a two-column grid as the section's layout says.
 */
internal class FeedSectionItem(
    private val section: ListSection,
    private val isDark: Boolean,
    private val onItemClicked: (SectionItem) -> Unit,
    private val onHeaderClicked: (SectionItem) -> Unit,
) : Item<GroupieViewHolder>() {

    /**
     * Built from the section id's hash, so a section keeps its id across updates; two ids with
     * equal hashes would share one id.
     */
    override fun getId() = section.id.hashCode().toLong()

    override fun getLayout() = R.layout.view_feed_section

    /** The cards' clicks and sizes are set as each card comes into the row, from the section bound then. */
    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView).apply {
        // Added once per view holder, not once per bind, so rebinding never stacks listeners.
        val list = itemView.child<PlaylistRecyclerView>(R.id.sectionRecyclerView)
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                (list.tag as? FeedSectionItem)?.setUpCard(list, view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val context = view.context
        view.child<TextView>(R.id.sectionTitleTextView).apply {
            text = section.header.title
            setTextColor(ContextCompat.getColor(context, if (isDark) R.color.white else R.color.black))
            setOnClickListener { onHeaderClicked(section.header) }
        }
        view.child<TextView>(R.id.sectionSubtitleTextView).apply {
            text = section.header.subtitle
            setTextColor(ContextCompat.getColor(context, if (isDark) R.color.progressBarViewLightBackground else R.color.button_color))
            visibility = if (section.header.subtitle == null) View.GONE else View.VISIBLE
        }
        val list = view.child<PlaylistRecyclerView>(R.id.sectionRecyclerView)
        // Set before the update below so that cards attaching during it are set up from this
        // section.
        list.tag = this
        val current = list.layoutManager
        // GridLayoutManager is itself a LinearLayoutManager, so a row section must test for it
        // before checking orientation. A manager is replaced only when the kind differs: for a row
        // section, a vertical or grid manager becomes a horizontal one, while a horizontal one
        // stays.
        if (section.layout == SectionType.Grid) {
            if (current !is GridLayoutManager) list.layoutManager = GridLayoutManager(context, GRID_COLUMNS)
        } else if (current is GridLayoutManager || (current as? LinearLayoutManager)?.orientation != LinearLayoutManager.HORIZONTAL) {
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        list.groupAdapter.update(section.items.map { it.toCard() })
    }

    private fun setUpCard(list: RecyclerView, card: View) {
        // getChildAdapterPosition returns -1 for a card with no adapter position, and getOrNull
        // turns that into an early return.
        val item = section.items.getOrNull(list.getChildAdapterPosition(card)) ?: return
        val density = card.resources.displayMetrics.density
        // Grid cards take their width from the column; row cards get a fixed width in dp, so at
        // density 2.5 a rounded card is 350 px wide and any other card 500 px.
        if (section.layout != SectionType.Grid) {
            card.layoutParams = card.layoutParams.apply {
                width = ((if (item.style == SectionItem.Style.Rounded) ROUNDED_WIDTH_DP else CAROUSEL_WIDTH_DP) * density).toInt()
            }
        }
        (card as? CardView)?.radius = (if (item.style == SectionItem.Style.Rounded) ROUNDED_RADIUS_DP else CARD_RADIUS_DP) * density
        // The browser's cards have no rewind, and a heart only on a favourite burst.
        card.child<View>(R.id.rewindButton).visibility = View.GONE
        // Shown only for entries with a burst, which matches isLiked on the card.
        card.child<View>(R.id.likeButton).visibility = if (item.burst != null) View.VISIBLE else View.GONE
        // Read at the tap, so a card bound again in place plays what it shows then.
        card.setOnClickListener {
            val current = list.tag as? FeedSectionItem ?: return@setOnClickListener
            current.section.items.getOrNull(list.getChildAdapterPosition(card))?.let(current.onItemClicked)
        }
    }

    /**
     * Card clicks are handled in setUpCard, so the card's own callbacks are empty; a missing
     * subtitle shows as empty text.
     */
    private fun SectionItem.toCard() = PlaylistCardItem(
        id = id,
        isLiked = burst != null,
        bottomSubtitle = null,
        bottomTitle = subtitle.orEmpty(),
        timeText = null,
        title = title,
        verticalGradient = gradient,
        rightButton = null,
        actionButton = null,
        likeCallback = {},
        rewindButtonCallback = {},
        keepListeningButtonCallback = {},
        isLoadingFullShow = false,
        colorAccent = ProgressColor(null),
    )

    /**
     * The !! throws when the view lacks the id, so every id looked up here must exist in the
     * layout.
     */
    private fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!

    private companion object {
        const val GRID_COLUMNS = 2
        const val CAROUSEL_WIDTH_DP = 200
        const val ROUNDED_WIDTH_DP = 140
        const val CARD_RADIUS_DP = 12f
        const val ROUNDED_RADIUS_DP = 28f
    }
}
