/*
 * Extension helpers for short toasts, medium dates in the default locale, drawables taken from
 * theme attributes, and dp-to-pixel conversion by the system display density.
 */
package com.torlavan.helbling.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import java.text.DateFormat
import java.util.Date

fun Fragment.toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

fun getReadableDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

val Date.readableDate: String
    /**
     * Without this name the getter would compile to getReadableDate(Date) and clash with the
     * function above.
     */
    @JvmName("readableDate") get() = getReadableDate(this)

fun Context.getDrawableFromAttrs(@AttrRes attr: Int): Drawable? {
    // The TypedArray is recycled only after getDrawable has read from it; an unset attribute gives
    // null.
    val attributes = obtainStyledAttributes(intArrayOf(attr))
    return attributes.getDrawable(0).also { attributes.recycle() }
}

/**
 * dp to pixels, e.g. 116.px
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
