/*
 * Draws a small filled triangle that points down, 12 dp wide and 7 dp tall after conversion to
 * pixels. The path is built once during construction and only replayed in onDraw, and onMeasure
 * always reports that same size.
 */
package com.norvinia.player.custom_views.progress_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import app.ui.common.util.dpToPx

class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arrowWidth = dpToPx(12f, context)
    private val arrowHeight = dpToPx(7f, context)
    private val arrowPath = Path()
    private val arrowPaint = Paint()

    init {
        // Downward-pointing triangle spanning the full view width
        arrowPath.run {
            moveTo(0f, 0f)
            lineTo(arrowWidth.toFloat(), 0f)
            // The apex is placed at half the width and the full height, which is 6 dp across and 7
            // dp down.
            lineTo(arrowWidth.toFloat() / 2, arrowHeight.toFloat())
            close()
        }
        arrowPaint.run {
            isAntiAlias = true
            strokeWidth = 1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(arrowPath, arrowPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so wrap_content, match_parent or a fixed layout size all
        // give the arrow's own pixel size.
        setMeasuredDimension(arrowWidth, arrowHeight)
    }

}
