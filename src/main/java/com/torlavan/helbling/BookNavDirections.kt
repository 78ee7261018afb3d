/*
 * Builds the navigation actions used from book screens, each pairing an action id with a Bundle of
 * arguments. The private constructor leaves the companion factories as the only entry points.
 * toBookInfo carries no arguments. The other factories return private data classes that write
 * their fields into a fresh Bundle, using keys equal to the property names. Destinations must read
 * those keys with matching types.
 */
package com.torlavan.helbling

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BookNavDirections private constructor() {

    companion object {

        fun toBookInfo(): NavDirections = ActionOnlyNavDirections(R.id.toBookInfo)

        fun toSequences(mediaItemId: String): NavDirections = ToSequences(mediaItemId)

        fun toVideo(
            autoPlay: Boolean,
            wistiaMediaId: String,
            jwMediaId: String,
            videoUrl: String,
            accentColor: Int,
            mediaItemId: String
        ): NavDirections = ToVideo(
            autoPlay,
            wistiaMediaId,
            jwMediaId,
            videoUrl,
            accentColor,
            mediaItemId
        )

        fun toFullscreenHtml(url: String): NavDirections = ToFullscreenHtml(url)
    }

    /**
     * Being a data class, two instances with the same mediaItemId compare equal.
     */
    private data class ToSequences(
        val mediaItemId: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toSequences

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("mediaItemId", mediaItemId)
            return result
        }
    }

    private data class ToVideo(
        val autoPlay: Boolean,
        val wistiaMediaId: String,
        val jwMediaId: String,
        val videoUrl: String,
        val accentColor: Int,
        val mediaItemId: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toVideo

        /**
         * Each call builds a new Bundle. autoPlay is stored as a Boolean and accentColor as an
         * Int, so the receiver must read them with getBoolean and getInt rather than getString.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("autoPlay", autoPlay)
            result.putString("wistiaMediaId", wistiaMediaId)
            result.putString("jwMediaId", jwMediaId)
            result.putString("videoUrl", videoUrl)
            result.putInt("accentColor", accentColor)
            result.putString("mediaItemId", mediaItemId)
            return result
        }
    }

    private data class ToFullscreenHtml(
        val url: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toFullscreenHtml

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", url)
            return result
        }
    }
}
