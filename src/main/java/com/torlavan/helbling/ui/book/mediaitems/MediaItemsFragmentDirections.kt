/*
 * Gathers the navigation targets reachable from the media items screen. Each call forwards its
 * arguments unchanged to BookNavDirections, and the private constructor leaves the companion as
 * the only entry point.
 */
package com.torlavan.helbling.ui.book.mediaitems

import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections

class MediaItemsFragmentDirections private constructor() {
  companion object {
    fun toBookInfo(): NavDirections = BookNavDirections.toBookInfo()

    fun toSequences(mediaItemId: String): NavDirections = BookNavDirections.toSequences(mediaItemId)

    fun toVideo(
      autoPlay: Boolean,
      wistiaMediaId: String,
      jwMediaId: String,
      videoUrl: String,
      accentColor: Int,
      mediaItemId: String
    ): NavDirections = BookNavDirections.toVideo(autoPlay, wistiaMediaId, jwMediaId, videoUrl, accentColor, mediaItemId)

    fun toFullscreenHtml(url: String): NavDirections = BookNavDirections.toFullscreenHtml(url)
  }
}
