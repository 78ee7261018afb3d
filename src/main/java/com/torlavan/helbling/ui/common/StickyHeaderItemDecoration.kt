/*
 * Works in onDrawOver, so the pinned header covers the rows. The header view is never attached and
 * is measured, laid out and drawn by hand on every frame.
 */
package com.torlavan.helbling.ui.common

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the top row over the list; the next header pushes it up when it arrives.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val headerPosition = listener.getHeaderPositionForItem(parent.getChildAdapterPosition(topChild))
        if (headerPosition == RecyclerView.NO_POSITION) return

        val header = listener.getHeaderLayout(headerPosition, parent)
        // Full list width and natural height; laying it out at 0, 0 makes header.bottom equal its
        // height.
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // the row under the header's bottom edge; if it is the next header, the pinned one moves up
        val contactPoint = header.bottom
        val childInContact = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
        val contactPosition = childInContact?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // A header 48 px tall whose next header starts at 30 is shifted by −18, so it ends exactly
        // where that one begins. The pinned header's own row never pushes it.
        val offset = if (contactPosition !in listOf(RecyclerView.NO_POSITION, headerPosition) && listener.isHeader(contactPosition)) {
            childInContact!!.top - contactPoint
        } else 0

        // save and restore keep the shift from reaching later drawing.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }
}
