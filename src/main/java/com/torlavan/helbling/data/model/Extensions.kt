/*
 * String helpers that turn colour text into Android colour ints and flag text into booleans.
 */
package com.torlavan.helbling.data.model

import android.graphics.Color

fun String.getAsColor(): Int? {
    // Adds the missing "#", so "ff0000" and "#ff0000" both parse.
    val colorString = if (this.startsWith("#")) this else "#$this"
    return try {
        Color.parseColor(colorString)
    } catch (e: Throwable) {
        null
    }
}

/**
 * "true" in any case, or "1", gives true; "0" or "yes" give false.
 */
fun String.toBool() = this.toBoolean() || this == "1"
