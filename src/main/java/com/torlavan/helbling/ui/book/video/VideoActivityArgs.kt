/*
 * Carries the six values a video screen needs, converting between a Bundle and a typed object.
 * toBundle writes each property under a key equal to its name, and fromBundle reads those same
 * keys back, so both methods must change together when a field is added or renamed. fromBundle has
 * no fallback values: a missing key, or a null under a string key, throws IllegalArgumentException
 * rather than building a partial object.
 */
package com.torlavan.helbling.ui.book.video

import android.os.Bundle

import androidx.navigation.NavArgs

data class VideoActivityArgs(
    val autoPlay: Boolean,
    val wistiaMediaId: String,
    val jwMediaId: String,
    val videoUrl: String,
    val accentColor: Int,
    val mediaItemId: String
) : NavArgs {
    /**
     * Returns a new Bundle on every call, and reading it back with fromBundle gives an instance
     * equal to this one.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("autoPlay", this.autoPlay)
        result.putString("wistiaMediaId", this.wistiaMediaId)
        result.putString("jwMediaId", this.jwMediaId)
        result.putString("videoUrl", this.videoUrl)
        result.putInt("accentColor", this.accentColor)
        result.putString("mediaItemId", this.mediaItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoActivityArgs {
            // Sets the class loader once, before any value is read, so the reads below unparcel
            // with the loader that loaded this class.
            bundle.setClassLoader(VideoActivityArgs::class.java.classLoader)
            val __autoPlay : Boolean
            // The key is checked first because getBoolean returns false for an absent key, which
            // would hide a missing argument.
            if (bundle.containsKey("autoPlay")) {
                __autoPlay = bundle.getBoolean("autoPlay")
            } else {
                throw IllegalArgumentException("Required argument \"autoPlay\" is missing and does not have an android:defaultValue")
            }
            val __wistiaMediaId : String?
            if (bundle.containsKey("wistiaMediaId")) {
                __wistiaMediaId = bundle.getString("wistiaMediaId")
                // A present key can still hold null, and the non-null String property cannot
                // accept it, so that case is rejected here.
                if (__wistiaMediaId == null) {
                    throw IllegalArgumentException("Argument \"wistiaMediaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wistiaMediaId\" is missing and does not have an android:defaultValue")
            }
            val __jwMediaId : String?
            if (bundle.containsKey("jwMediaId")) {
                __jwMediaId = bundle.getString("jwMediaId")
                if (__jwMediaId == null) {
                    throw IllegalArgumentException("Argument \"jwMediaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jwMediaId\" is missing and does not have an android:defaultValue")
            }
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val __accentColor : Int
            // Without this check, getInt would return 0 for an absent key, and a missing colour
            // would silently become 0.
            if (bundle.containsKey("accentColor")) {
                __accentColor = bundle.getInt("accentColor")
            } else {
                throw IllegalArgumentException("Required argument \"accentColor\" is missing and does not have an android:defaultValue")
            }
            val __mediaItemId : String?
            if (bundle.containsKey("mediaItemId")) {
                __mediaItemId = bundle.getString("mediaItemId")
                if (__mediaItemId == null) {
                    throw IllegalArgumentException("Argument \"mediaItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaItemId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all six keys are present and every string is non-null; the values
            // are passed in constructor order.
            return VideoActivityArgs(__autoPlay, __wistiaMediaId, __jwMediaId, __videoUrl,
                    __accentColor, __mediaItemId)
        }
    }
}
