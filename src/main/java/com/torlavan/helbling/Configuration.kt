/*
 * Holds the API credentials and product group, and picks a typeface by group. PLAYWAY gets the
 * bundled adlib font, and every other group gets Typeface.DEFAULT.
 */
package com.torlavan.helbling

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

data class Configuration(val username: String, val password: String, val group: ProductGroup)

fun Configuration.getTypeface(context: Context): Typeface? {
    return when (this.group) {
        ProductGroup.PLAYWAY -> {
            // ResourcesCompat.getFont may return null, hence the nullable return type.
            ResourcesCompat.getFont(context, R.font.adlib)
        }
        else -> {
            Typeface.DEFAULT
        }
    }
}
