// Replacement for ExoPlayer's extension-mediasession TimelineQueueNavigator (its served version doesn't fit core 2.14.2): publishes the player's windows as the session's queue and the current one as its metadata.
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player

abstract class TimelineQueueNavigator(private val mediaSession: MediaSessionCompat?) {
    abstract fun getMediaDescription(windowIndex: Int): MediaDescriptionCompat

    internal fun onTimelineChanged(player: Player) {
        val timeline = player.currentTimeline
        // An empty timeline keeps the old queue, which the library clears.
        if (timeline.isEmpty) return
        // Queues every window; the library queues at most maxQueueSize.
        mediaSession?.setQueue(List(timeline.windowCount) { MediaSessionCompat.QueueItem(getMediaDescription(it), it.toLong()) })
        val description = getMediaDescription(player.currentWindowIndex)
        mediaSession?.setMetadata(
            MediaMetadataCompat.Builder()
                .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.title)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.iconBitmap)
                .build()
        )
    }
}
