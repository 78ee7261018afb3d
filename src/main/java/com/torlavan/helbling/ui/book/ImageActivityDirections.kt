/*
 * Provides the navigation actions open from the image screen. Each factory passes its arguments
 * unchanged, in the same order, to the matching BookNavDirections call, leading to book info,
 * sequences, video or fullscreen HTML.
 */
package com.torlavan.helbling.ui.book

import androidx.navigation.NavDirections

import com.torlavan.helbling.BookNavDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ImageActivityDirections private constructor() {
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
      mediaItemId: String,
    ): NavDirections = BookNavDirections.toVideo(autoPlay, wistiaMediaId,
        jwMediaId, videoUrl, accentColor, mediaItemId)

    fun toFullscreenHtml(url: String): NavDirections =
        BookNavDirections.toFullscreenHtml(url)
  }
}
