/*
 * Carries optional chapter and subchapter ids as navigation arguments. toBundle writes both under
 * fixed keys, and fromBundle reads them back by the same keys.
 */
package com.torlavan.helbling.ui.book.mediaitems

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaItemsFragmentArgs(
    val chapterId: String? = null,
    val subchapterId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null id is still stored under its key, so fromBundle reads it back as null.
    result.putString("chapterId", this.chapterId)
    result.putString("subchapterId", this.subchapterId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaItemsFragmentArgs {
      // Sets the class loader before anything is read from the bundle.
      bundle.classLoader = MediaItemsFragmentArgs::class.java.classLoader
      val __chapterId : String?
      if (bundle.containsKey("chapterId")) {
        __chapterId = bundle.getString("chapterId")
      } else {
        __chapterId  = null
      }
      val __subchapterId : String?
      if (bundle.containsKey("subchapterId")) {
        __subchapterId = bundle.getString("subchapterId")
      } else {
        __subchapterId  = null
      }
      return MediaItemsFragmentArgs(__chapterId, __subchapterId)
    }
  }
}
