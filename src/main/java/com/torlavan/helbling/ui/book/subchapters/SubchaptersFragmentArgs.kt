/*
 * Holds the one required navigation argument for the subchapter list, chapterId, and converts it
 * to and from a Bundle under the key "chapterId". fromBundle rejects a bundle where the key is
 * missing or holds null.
 */
package com.torlavan.helbling.ui.book.subchapters

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubchaptersFragmentArgs(
    val chapterId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chapterId", this.chapterId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubchaptersFragmentArgs {
            bundle.classLoader = SubchaptersFragmentArgs::class.java.classLoader
            val __chapterId : String?
            if (bundle.containsKey("chapterId")) {
                __chapterId = bundle.getString("chapterId")
                if (__chapterId == null) {
                    throw IllegalArgumentException("Argument \"chapterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chapterId\" is missing and does not have an android:defaultValue")
            }
            return SubchaptersFragmentArgs(__chapterId)
        }
    }
}
