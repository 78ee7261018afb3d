/*
 * A GestureDetector fed with every touch decides whether a fling is a left swipe, and then calls
 * the hook that subclasses override.
 */
package com.torlavan.helbling.ui.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports a fling to the left as [onSwipeLeft].
 */
open class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouch return true, so the view keeps sending the
        // gesture's later events.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            // Thresholds are raw pixels and pixels per second: dx −150 with dy 40 at −800 px/s
            // counts, while dx −80 or a steeper move does not.
            if (dx > -SWIPE_DISTANCE || abs(dx) < abs(e2.y - e1.y) || abs(velocityX) < SWIPE_VELOCITY) return false
            onSwipeLeft()
            return true
        }
    })

    open fun onSwipeLeft() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
