/*
 * Exposes the navigation actions available from the video screen. Each function passes its
 * arguments unchanged to the matching BookNavDirections function, so the actual routing lives
 * there.
 */
package com.torlavan.helbling.ui.book.video

import androidx.navigation.NavDirections

import com.torlavan.helbling.BookNavDirections

/**
 * The private constructor means no instances exist, and callers use the companion functions.
 */
public class VideoActivityDirections private constructor() {
    public companion object {
        public fun toBookInfo(): NavDirections = BookNavDirections.toBookInfo()

        public fun toSequences(mediaItemId: String): NavDirections =
            BookNavDirections.toSequences(mediaItemId)

        /**
         * Takes the same six values, in the same order, as the VideoActivityArgs fields.
         */
        public fun toVideo(
            autoPlay: Boolean,
            wistiaMediaId: String,
            jwMediaId: String,
            videoUrl: String,
            accentColor: Int,
            mediaItemId: String
        ): NavDirections = BookNavDirections.toVideo(autoPlay, wistiaMediaId, jwMediaId, videoUrl,
                accentColor, mediaItemId)

        public fun toFullscreenHtml(url: String): NavDirections =
            BookNavDirections.toFullscreenHtml(url)
    }
}
