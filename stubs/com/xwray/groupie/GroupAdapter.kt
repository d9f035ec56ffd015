// Stands in for Groupie's com.xwray.groupie.GroupAdapter (not served by the registry): a
// RecyclerView adapter over a flat list of Items, one view type per item layout.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = mutableListOf<Item<*>>()
    private var lastItemForViewType: Item<*>? = null

    fun update(newItems: Collection<Item<*>>) {
        items.clear()
        items.addAll(newItems)
        // Every row is redrawn here; the library's update diffs the old and new lists and notifies
        // only the changes.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<*> = items[position]

    override fun getItemCount() = items.size

    // The item asked for its view type is the one whose row is about to be created.
    override fun getItemViewType(position: Int): Int {
        lastItemForViewType = items[position]
        return items[position].getLayout()
    }

    override fun getItemId(position: Int) = items[position].getId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastItemForViewType?.takeIf { it.getLayout() == viewType }
            ?: items.first { it.getLayout() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }
}
