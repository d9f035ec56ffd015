// Stands in for Groupie's com.xwray.groupie.Item (not served by the registry): one row of a
// GroupAdapter, which names its layout, makes its view holder and binds itself into it.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes
import java.util.concurrent.atomic.AtomicLong

abstract class Item<VH : GroupieViewHolder> {
    private val autoId = ID_COUNTER.decrementAndGet()

    open fun getId(): Long = autoId

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {}

    private companion object {
        val ID_COUNTER = AtomicLong(0)
    }
}
