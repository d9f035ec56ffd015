// Stands in for Groupie's com.xwray.groupie.GroupieViewHolder (not served by the registry):
// the view holder that GroupAdapter creates through an Item and remembers the item bound to it.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
        internal set
}
