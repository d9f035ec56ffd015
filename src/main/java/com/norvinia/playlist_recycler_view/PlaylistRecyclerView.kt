/*
 * Sets up a vertical list backed by a Groupie adapter, with change animations turned off so
 * updated rows rebind in place without a cross-fade, and with a divider between items.
 */
package com.norvinia.playlist_recycler_view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.common.decoration.DividerItemDecoration
import app.ui.common.decoration.DividerSpec

class PlaylistRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * This is the adapter attached in init, so groups that callers add to it are what the list
     * shows.
     */
    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        // The layout is vertical and not reversed, so the first item appears at the top.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(groupAdapter)

        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The divider height comes from a dimension resource and its colour from a colour
        // resource.
        addItemDecoration(DividerItemDecoration(
            DividerSpec.DimensionResource(R.dimen.player_recycler_view_divider_height),
            LinearLayoutManager.VERTICAL, false,
            true, R.color.player_list_divider, 4))
    }
}
