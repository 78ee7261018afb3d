/*
 * Small view helpers for visibility, Coil image loading, background tint and HTML text. Each takes
 * its view and changes it directly, and none keeps state.
 */
package com.torlavan.helbling.ui.common

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import coil.api.load

fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The extension compiles to the same static setVisibleOrGone(View, boolean) as the function above,
 * so it needs another JVM name to avoid a clash.
 */
@JvmName("visibleOrGone")
fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGone(this, visible)

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun goneIfNullOrBlank(view: View, text: String?) = setVisibleOrGone(view, !text.isNullOrBlank())

fun loadImage(view: ImageView, url: String?) {
    view.load(url)
}

/**
 * Like [loadImage], but without a url there is no request, and so no error.
 */
fun loadImageNoError(view: ImageView, url: String?) {
    if (!url.isNullOrBlank()) loadImage(view, url)
}

/**
 * Scales the image to [height] dp and repeats it across the view's width as its background.
 */
fun loadImageRepeatedHorizontal(view: ImageView, url: String?, height: Int) {
    view.load(url) {
        // Keeps Coil from handing over a hardware bitmap, whose pixels cannot be read for the
        // scaling below.
        allowHardware(false)
        target { drawable ->
            val bitmap = (drawable as BitmapDrawable).bitmap
            // Width keeps the aspect ratio: a 300 × 100 bitmap with height 40 at density 2 becomes
            // 240 × 80 px. The multiplication comes before the division, so integer math loses
            // little.
            val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width * height.px / bitmap.height, height.px, true)
            view.background = BitmapDrawable(view.resources, scaled).apply { setTileModeX(Shader.TileMode.REPEAT) }
        }
    }
}

fun setBackgroundTint(view: View, color: Int) = ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))

fun setHtml(view: TextView, html: String?) {
    // A null html gives an empty text rather than an error.
    view.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun setImageViewResource(view: ImageView, resId: Int) = view.setImageResource(resId)
