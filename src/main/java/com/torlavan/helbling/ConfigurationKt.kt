@file:JvmName("ConfigurationKt")

package com.torlavan.helbling

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

/**
 * Only PLAYWAY uses the bundled font; every other group, UNKNOWN included, gets Typeface.DEFAULT.
 */
fun Configuration.getTypeface(context: Context): Typeface? {
    return when (this.group) {
        ProductGroup.PLAYWAY -> {
            ResourcesCompat.getFont(context, R.font.adlib)
        }
        else -> {
            Typeface.DEFAULT
        }
    }
}
