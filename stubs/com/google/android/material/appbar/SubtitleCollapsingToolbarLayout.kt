// Replacement for SubtitleCollapsingToolbarLayout (a CollapsingToolbarLayout with a subtitle, not served): draws the
// subtitle under the title, both expanded over the header and collapsed in the toolbar.
package com.google.android.material.appbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.R
import com.google.android.material.internal.CollapsingTextHelper

class SubtitleCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs) {
    private val subtitleHelper = CollapsingTextHelper(this).apply {
        setExpandedTextAppearance(R.style.TextAppearance_AppCompat_Medium)
        setCollapsedTextAppearance(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle)
        expandedTextGravity = Gravity.TOP or Gravity.START
        collapsedTextGravity = Gravity.TOP or Gravity.START
    }
    private val titleGravity = collapsedTitleGravity

    var subtitle: CharSequence?
        get() = subtitleHelper.text
        set(value) {
            subtitleHelper.text = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A bar no taller than its toolbar (no header) can't expand, and the collapsing title's expansion would be
        // 0/0: the toolbar then shows its own title and subtitle, which the bindings set as well.
        isTitleEnabled = measuredHeight > minimumHeight
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // With a subtitle the collapsed title moves to the top of the toolbar, leaving room below it.
        collapsedTitleGravity = if (subtitle.isNullOrEmpty()) titleGravity else Gravity.TOP or Gravity.START
        super.onLayout(changed, left, top, right, bottom)
        val start = RectF().also { collapsingTextHelper.getCollapsedTextActualBounds(it, width, Gravity.START) }
        val end = RectF().also { collapsingTextHelper.getCollapsedTextActualBounds(it, width, Gravity.END) }
        subtitleHelper.setCollapsedBounds(start.left.toInt(), start.bottom.toInt(), end.right.toInt(), height)
        // The expanded subtitle takes the bottom margin under the expanded title.
        subtitleHelper.setExpandedBounds(expandedTitleMarginStart, height - expandedTitleMarginBottom, width - expandedTitleMarginEnd, height)
        subtitleHelper.recalculate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (isTitleEnabled) {
            subtitleHelper.expansionFraction = collapsingTextHelper.expansionFraction
            subtitleHelper.draw(canvas)
        }
    }
}
