/*
 * Builds the navigation actions available from the sequences screen. The image action is defined
 * here, and the book-level actions are passed on unchanged from BookNavDirections.
 */
package com.torlavan.helbling.ui.book.sequences

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections
import com.torlavan.helbling.R

class SequencesFragmentDirections private constructor() {
    /**
     * Targets the toImage action and passes imageUrl as its only argument.
     */
    private data class ToImage(val imageUrl: String) : NavDirections {
        override fun getActionId(): Int = R.id.toImage

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("imageUrl", this.imageUrl)
            return result
        }
    }

    companion object {
        fun toImage(imageUrl: String): NavDirections = ToImage(imageUrl)

        /**
         * These return the same directions as BookNavDirections, so any of those actions can be
         * fired from this screen.
         */
        fun toBookInfo(): NavDirections = BookNavDirections.toBookInfo()

        fun toSequences(mediaItemId: String): NavDirections = BookNavDirections.toSequences(mediaItemId)

        fun toVideo(autoPlay: Boolean, wistiaMediaId: String, jwMediaId: String, videoUrl: String, accentColor: Int, mediaItemId: String): NavDirections = BookNavDirections.toVideo(autoPlay, wistiaMediaId, jwMediaId, videoUrl, accentColor, mediaItemId)

        fun toFullscreenHtml(url: String): NavDirections = BookNavDirections.toFullscreenHtml(url)
    }
}
