/*
 * Builds the NavDirections used to leave the chapters screen. Two private data classes carry the
 * arguments of the chapter-specific actions, and callers can only reach them through the companion
 * factories, which return the NavDirections interface. The remaining factories pass straight
 * through to BookNavDirections, so their action ids and bundles are defined there.
 */
package com.torlavan.helbling.ui.book.chapters

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections
import com.torlavan.helbling.R

class ChaptersFragmentDirections private constructor() {
  private data class ToMediaItems(
    val chapterId: String? = null,
    val subchapterId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toMediaItems

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Null ids are still written, so the bundle always contains both keys, possibly with null
      // values.
      result.putString("chapterId", this.chapterId)
      result.putString("subchapterId", this.subchapterId)
      return result
    }
  }

  private data class ToSubChapters(
    val chapterId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toSubChapters

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("chapterId", this.chapterId)
      return result
    }
  }

  companion object {
    fun toSubChapters(chapterId: String): NavDirections = ToSubChapters(chapterId)

    /**
     * Calling toMediaItems() with no arguments yields a bundle whose chapterId and subchapterId
     * keys are both present but null.
     */
    fun toMediaItems(
      chapterId: String? = null,
      subchapterId: String? = null
    ): NavDirections = ToMediaItems(chapterId, subchapterId)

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
