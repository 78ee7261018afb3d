/*
 * Non-instantiable holder whose factory functions each forward to the matching BookNavDirections
 * call. This lets navigation from BookInfoFragment build the same directions with the same
 * arguments.
 */
package com.torlavan.helbling.ui.book

import androidx.navigation.NavDirections
import com.torlavan.helbling.BookNavDirections

class BookInfoFragmentDirections private constructor() {
    companion object {
        fun toBookInfo(): NavDirections {
            return BookNavDirections.toBookInfo()
        }

        fun toSequences(mediaItemId: String): NavDirections {
            return BookNavDirections.toSequences(mediaItemId)
        }

        /**
         * Arguments are forwarded unchanged and in the same order.
         */
        fun toVideo(
            autoPlay: Boolean,
            wistiaMediaId: String,
            jwMediaId: String,
            videoUrl: String,
            accentColor: Int,
            mediaItemId: String
        ): NavDirections {
            return BookNavDirections.toVideo(
                autoPlay,
                wistiaMediaId,
                jwMediaId,
                videoUrl,
                accentColor,
                mediaItemId
            )
        }

        fun toFullscreenHtml(url: String): NavDirections {
            return BookNavDirections.toFullscreenHtml(url)
        }
    }

}
