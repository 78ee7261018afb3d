/*
 * Builds the navigation actions the subchapters screen can fire. The private data class packs the
 * chapter and subchapter ids into a Bundle under the media items action, while the other companion
 * factories pass their arguments straight on to BookNavDirections. Callers use only the companion,
 * because the constructor is private.
 */
package com.torlavan.helbling.ui.book.subchapters

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections
import com.torlavan.helbling.R

class SubchaptersFragmentDirections private constructor() {
  private data class SubChaptersToMediaItems(
      val chapterId: String? = null,
      val subchapterId: String? = null
  ) : NavDirections {
      override fun getActionId(): Int = R.id.subChaptersToMediaItems

      override fun getArguments(): Bundle {
              val result = Bundle()
              // Null ids are still stored under their keys, so the receiver finds the key holding
              // null rather than no key at all.
              result.putString("chapterId", this.chapterId)
              result.putString("subchapterId", this.subchapterId)
              return result
          }
  }

  companion object {
    fun subChaptersToMediaItems(chapterId: String? = null, subchapterId: String? = null):
        NavDirections = SubChaptersToMediaItems(chapterId, subchapterId)

    fun toBookInfo(): NavDirections = BookNavDirections.toBookInfo()

    fun toSequences(mediaItemId: String): NavDirections =
        BookNavDirections.toSequences(mediaItemId)

    fun toVideo(
        autoPlay: Boolean,
        wistiaMediaId: String,
        jwMediaId: String,
        videoUrl: String,
        accentColor: Int,
        mediaItemId: String
    ): NavDirections = BookNavDirections.toVideo(autoPlay, wistiaMediaId, jwMediaId, videoUrl,
        accentColor, mediaItemId)

    fun toFullscreenHtml(url: String): NavDirections = BookNavDirections.toFullscreenHtml(url)
  }
}
