// Replacement for ExoPlayer's extension-mediasession MediaSessionConnector (its served version doesn't fit core 2.14.2): mirrors the player's state into the media session and the session's transport controls into the player.
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player

class MediaSessionConnector(@JvmField val mediaSession: MediaSessionCompat?) {
    private var player: Player? = null
    private var queueNavigator: TimelineQueueNavigator? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            update(events.contains(Player.EVENT_TIMELINE_CHANGED) || events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION))
        }
    }

    /**
     * Only play, pause, stop and seek reach the player; skips and queue-item selections, which the
     * library hands to its queue navigator, go unhandled.
     */
    private val callback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            player?.play()
        }

        override fun onPause() {
            player?.pause()
        }

        override fun onStop() {
            player?.stop()
        }

        override fun onSeekTo(pos: Long) {
            player?.seekTo(pos)
        }
    }

    fun setQueueNavigator(queueNavigator: TimelineQueueNavigator?) {
        this.queueNavigator = queueNavigator
        update(true)
    }

    /**
     * The preparer is ignored; the library's connector uses it to answer prepare commands from the
     * session.
     */
    fun setPlayer(player: Player?, playbackPreparer: PlaybackPreparer?) {
        this.player?.removeListener(listener)
        this.player = player
        player?.addListener(listener)
        mediaSession?.setCallback(player?.let { callback })
        update(true)
    }

    private fun update(timelineChanged: Boolean) {
        val player = player ?: return
        val state = when (player.playbackState) {
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_READY -> if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, player.currentPosition, player.playbackParameters.speed)
                .build()
        )
        if (timelineChanged) queueNavigator?.onTimelineChanged(player)
    }
}
