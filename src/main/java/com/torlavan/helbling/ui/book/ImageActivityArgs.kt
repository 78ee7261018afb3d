/*
 * Carries the imageUrl argument for ImageActivity. toBundle writes it under the key "imageUrl",
 * and fromBundle reads it back from the same key, so a value written by one is read by the other.
 */
package com.torlavan.helbling.ui.book

import android.os.Bundle

import androidx.navigation.NavArgs

data class ImageActivityArgs(
    val imageUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageActivityArgs {
            // Uses this class's loader so that values in the bundle unparcel with the app's
            // classes.
            bundle.classLoader = ImageActivityArgs::class.java.classLoader
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return ImageActivityArgs(__imageUrl)
        }
    }
}
