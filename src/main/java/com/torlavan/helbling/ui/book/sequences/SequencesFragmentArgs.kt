/*
 * Carries the media item id that SequencesFragment needs and converts it to and from a Bundle
 * under the key mediaItemId.
 */
package com.torlavan.helbling.ui.book.sequences

import android.os.Bundle
import androidx.navigation.NavArgs

data class SequencesFragmentArgs(val mediaItemId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mediaItemId", this.mediaItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SequencesFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = SequencesFragmentArgs::class.java.classLoader
            val __mediaItemId : String?
            if (bundle.containsKey("mediaItemId")) {
                __mediaItemId = bundle.getString("mediaItemId")
                if (__mediaItemId == null) {
                    throw IllegalArgumentException("Argument \"mediaItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaItemId\" is missing and does not have an android:defaultValue")
            }
            return SequencesFragmentArgs(__mediaItemId)
        }
    }
}
