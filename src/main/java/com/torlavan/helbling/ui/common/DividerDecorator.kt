/*
 * Draws thin separators for RecyclerView rows in onDraw, asking an optional callback which adapter
 * positions get one. The callback can be set at any time and is read again on every draw.
 */
package com.torlavan.helbling.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a 1dp line in [color] along the bottom of each row the callback allows (all rows without
 * one).
 */
class DividerDecorator(color: Int) : RecyclerView.ItemDecoration() {

    interface DividerDecorationCallback {
        fun shouldShowDivider(position: Int): Boolean
    }

    private val paint = Paint().apply { this.color = color }
    private var callback: DividerDecorationCallback? = null

    fun setCallback(callback: DividerDecorationCallback) {
        this.callback = callback
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows being removed have no adapter position and get no line. A missing callback
            // compares as null rather than false, so the line is drawn.
            if (position == RecyclerView.NO_POSITION || callback?.shouldShowDivider(position) == false) continue
            val bottom = child.bottom + child.translationY
            c.drawRect(child.left.toFloat(), bottom - 1.px, child.right.toFloat(), bottom, paint)
        }
    }
}
