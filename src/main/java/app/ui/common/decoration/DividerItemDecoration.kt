/*
 * Reserves space around each list item and paints dividers into it, for a vertical or a horizontal
 * RecyclerView. getItemOffsets and onDraw share one rule, hasDividerAfter, plus the same
 * first-item check, so space is reserved exactly where a divider gets drawn. The thickness comes
 * from DividerSpec and is re-read from the parent's context on every pass. The inset is converted
 * from dp each time onDraw runs.
 */
package app.ui.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.util.dpToPx

/**
 * Draws a divider of [spec]'s thickness and [colorRes]'s colour after each item of a list laid
 * out along [orientation], and also before the first item when [showFirst] and after the last
 * when [showLast]. Dividers are inset by [insetDp] at both ends across the list.
 */
class DividerItemDecoration(
    private val spec: DividerSpec,
    private val orientation: Int,
    private val showFirst: Boolean,
    private val showLast: Boolean,
    @ColorRes private val colorRes: Int,
    private val insetDp: Int
) : RecyclerView.ItemDecoration() {
    /**
     * The Paint is reused across draws; onDraw sets its colour again before each pass.
     */
    private val paint = Paint()

    /**
     * Every item but the last has a divider after it, and the last has one only with showLast.
     * With 3 items and showLast false, positions 0 and 1 get one and position 2 does not.
     */
    private fun hasDividerAfter(position: Int, itemCount: Int) = position < itemCount - 1 || showLast

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val size = spec.size(parent.context)
        // Only the item at position 0 can have a divider before it, and only when showFirst is
        // set.
        val before = if (position == 0 && showFirst) size else 0
        // The count comes from RecyclerView.State, so during layout the last item is judged by the
        // state's count.
        val after = if (hasDividerAfter(position, state.itemCount)) size else 0
        // For a vertical list the divider space goes above and below the item; otherwise it goes
        // to its left and right.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val size = spec.size(parent.context)
        // The inset is converted to pixels at the current density; 16dp at density 2.0 gives 32px
        // at each end.
        val inset = dpToPx(insetDp.toFloat(), parent.context)
        paint.color = ContextCompat.getColor(parent.context, colorRes)
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // This skip mirrors getItemOffsets, so a view without a position gets neither space
            // nor divider.
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && showFirst) drawBefore(canvas, child, size, inset)
            if (hasDividerAfter(position, state.itemCount)) drawAfter(canvas, child, size, inset)
        }
    }

    /**
     * Paints into the space getItemOffsets reserved before the item: a band of `size` pixels just
     * above the child in a vertical list, or just left of it in a horizontal one.
     */
    private fun drawBefore(canvas: Canvas, child: View, size: Int, inset: Int) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The inset narrows the band across the list, from both of the child's sides.
            canvas.drawRect((child.left + inset).toFloat(), (child.top - size).toFloat(),
                (child.right - inset).toFloat(), child.top.toFloat(), paint)
        } else {
            canvas.drawRect((child.left - size).toFloat(), (child.top + inset).toFloat(),
                child.left.toFloat(), (child.bottom - inset).toFloat(), paint)
        }
    }

    /**
     * Paints the band of `size` pixels that starts at the child's bottom edge (vertical) or right
     * edge (horizontal), matching the space reserved after the item.
     */
    private fun drawAfter(canvas: Canvas, child: View, size: Int, inset: Int) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            canvas.drawRect((child.left + inset).toFloat(), child.bottom.toFloat(),
                (child.right - inset).toFloat(), (child.bottom + size).toFloat(), paint)
        } else {
            canvas.drawRect(child.right.toFloat(), (child.top + inset).toFloat(),
                (child.right + size).toFloat(), (child.bottom - inset).toFloat(), paint)
        }
    }
}
