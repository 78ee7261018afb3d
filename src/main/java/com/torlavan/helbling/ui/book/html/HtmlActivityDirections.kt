/*
 * Lists the navigation actions reachable from the HTML screen. The class cannot be instantiated,
 * and each companion factory passes straight through to BookNavDirections, so action ids and
 * argument bundles are defined there.
 */
package com.torlavan.helbling.ui.book.html

import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections

class HtmlActivityDirections private constructor() {
  companion object {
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
