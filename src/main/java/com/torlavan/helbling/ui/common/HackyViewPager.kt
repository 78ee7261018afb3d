/*
 * Only interception is guarded; touches that the pager handles itself still reach ViewPager
 * unchanged.
 */
package com.torlavan.helbling.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores the IllegalArgumentException ("pointerIndex out of range") that a
 * multi-touch zoom inside a page can cause.
 */
class HackyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        // Not intercepting leaves the event with the page's child, as if the pager had ignored it.
        false
    }
}
