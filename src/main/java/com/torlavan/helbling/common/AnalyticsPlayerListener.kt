/*
 * Turns ExoPlayer state changes into play and stop analytics events. Subclasses supply the content
 * id, type and seconds played, which are read anew each time an event is built.
 */
package com.torlavan.helbling.common

import com.google.android.exoplayer2.Player

abstract class AnalyticsPlayerListener : Player.EventListener {

	abstract val contentId: String?
	abstract val contentType: String
	abstract val playedSeconds: Int

	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		if (playbackState == Player.STATE_READY) {
			if (playWhenReady) {
				Analytics.log(playEvent)
			} else {
				Analytics.log(stopEvent)
			}
		} else if (playbackState == Player.STATE_ENDED) {
			Analytics.log(stopEvent)
		}
	}

	val playEvent: Event?
		get() {
			// Without a content id no event is built, and Analytics.log ignores the null.
			val mediaId = contentId ?: return null
			return Event.Play(mediaId, playedSeconds, contentType)
		}

	val stopEvent: Event?
		get() {
			val mediaId = contentId ?: return null
			val playedSeconds = playedSeconds
			// A stop with zero seconds played is dropped.
			if (playedSeconds == 0) return null
			return Event.Stop(mediaId, playedSeconds, contentType)
		}
}
