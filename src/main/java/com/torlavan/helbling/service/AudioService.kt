/*
 * Runs audio playback in an Android service that can be both started and bound, built around one
 * ExoPlayer instance. onCreate connects the player to a PlayerNotificationManager, which moves the
 * service into the foreground while its notification is ongoing. It also connects the player to a
 * MediaSessionCompat through MediaSessionConnector, so system media controls reach the player. An
 * Intent whose extra holds an Audio goes through handleIntent to play; bound clients can also call
 * play, resume and pause directly. The current Audio is shared state: the notification adapter,
 * the queue navigator and the analytics listener all read it.
 */
package com.torlavan.helbling.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleService

import coil.request.LoadRequestBuilder
import coil.target.Target

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.torlavan.helbling.R
import com.torlavan.helbling.common.AnalyticsPlayerListener
import com.torlavan.helbling.common.execute
import com.torlavan.helbling.ui.StartActivity

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Extra key written by newIntent and read by handleIntent, so both sides must use this same
 * constant.
 */
private const val ARG_AUDIO = "audio"
private const val PLAYBACK_CHANNEL_ID = "playback_channel"
private const val PLAYBACK_NOTIFICATION_ID = 1
private const val MEDIA_SESSION_TAG = "sed_audio"

class AudioService : LifecycleService() {
    companion object {
        /**
         * With a null audio the Intent carries no extra, so handleIntent only logs a warning and
         * playback is left unchanged.
         */
        fun newIntent(context: Context, audio: Audio? = null): Intent {
            val intent = Intent(context, AudioService::class.java)
            audio?.let { intent.putExtra(ARG_AUDIO, it) }
            return intent
        }
    }

    /**
     * Created in onCreate and released in onDestroy; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Last Audio accepted by play; it stays null until the first play call, and only play can
     * change it.
     */
    var audio: Audio? = null
        private set
    private var playerNotificationManager: PlayerNotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    
    override fun onCreate() {
        super.onCreate()
        exoPlayer = SimpleExoPlayer.Builder(
            this,
            DefaultRenderersFactory(this)
        ).setTrackSelector(DefaultTrackSelector()).setLoadControl(DefaultLoadControl()).build()
        exoPlayer.addListener(AnalyticsListener())
        val attributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        // Passing true makes ExoPlayer manage audio focus, so playback reacts when another app
        // takes focus.
        exoPlayer.setAudioAttributes(attributes, true)
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
            applicationContext,
            PLAYBACK_CHANNEL_ID,
            R.string.audio_playback_notification_channel_name,
            PLAYBACK_NOTIFICATION_ID,
            object : PlayerNotificationManager.MediaDescriptionAdapter {
                // Shows "..." while no Audio has been played yet.
                override fun getCurrentContentTitle(player: Player) = audio?.title ?: "..."
                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    val intent = Intent(applicationContext, StartActivity::class.java)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.action = Intent.ACTION_MAIN
                    // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates
                    // one PendingIntent, which opens StartActivity as a launcher would.
                    return PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                override fun getCurrentContentText(player: Player) = audio?.text
                // Returns null at once; if the Audio has an imageUrl, the bitmap reaches the
                // notification later through the callback.
                override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
                    audio?.imageUrl?.let { loadImageFromUrl(it, callback) }
                    return null
                }
            },
            object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    Timber.d("onNotificationCancelled")
                    // Dismissing or cancelling the playback notification ends the service.
                    stopSelf()
                }
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    Timber.d("onNotificationPosted, ongoing? $ongoing")
                    // While the notification is ongoing the service stays in the foreground.
                    // Otherwise it leaves the foreground but keeps the notification, so the
                    // notification can still be dismissed.
                    if (ongoing) startForeground(notificationId, notification)
                    else stopForeground(false /* removeNotification */)
                }
            }
        ).apply {
            // Hides previous/next actions; fast-forward and rewind both step by the increment
            // taken from resources.
            setUseNavigationActions(false)
            val incMillis = resources.getInteger(R.integer.player_increment_millis).toLong()
            setFastForwardIncrementMs(incMillis)
            setRewindIncrementMs(incMillis)
            setPlayer(exoPlayer)
        }

        mediaSession = MediaSessionCompat(applicationContext, MEDIA_SESSION_TAG).also {
            it.isActive = true
        }
        // mediaSession was assigned just above, so the !! cannot fail here.
        playerNotificationManager?.setMediaSessionToken(mediaSession!!.sessionToken)
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            // Ignores windowIndex and builds the same description every time: the launcher icon as
            // artwork, and the current title or "...".
            setQueueNavigator(object: TimelineQueueNavigator(this.mediaSession) {
                override fun getMediaDescription(windowIndex: Int): MediaDescriptionCompat {
                    val img = getBitmapFromVectorDrawable(applicationContext, R.mipmap.ic_launcher)
                    val extras = Bundle()
                    extras.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, img)
                    extras.putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, img)
                    return MediaDescriptionCompat.Builder()
                        .setIconBitmap(img)
                        .setTitle(audio?.title ?: "...")
                        .setExtras(extras)
                        .build()
                }
            })
            // Connects the session to the player, so transport controls sent to the session drive
            // exoPlayer.
            setPlayer(exoPlayer, null)
        }
    }

    /**
     * Binding with an Audio extra also starts that track; every bind returns a new binder that
     * exposes this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        handleIntent(intent)
        return AudioServiceBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("onStartCommand")
        handleIntent(intent)
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // The connector and the notification manager are detached before exoPlayer.release, so
        // neither keeps calling a released player.
        mediaSession?.release()
        mediaSessionConnector?.setPlayer(null, null)
        playerNotificationManager?.setPlayer(null)
        exoPlayer.release()
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent?) {
        Timber.d("handling intent: $intent")
        // The return exits handleIntent, so the warning is logged only when the intent or its
        // Audio extra is missing.
        intent?.getParcelableExtra<Audio?>(ARG_AUDIO)?.let { play(it); return }
        Timber.w("Playback uri was not set")
    }

    fun play(audio: Audio) {
        Timber.d("playing audio: $audio")
        // Data-class equality compares every field, so the same Audio arriving again leaves
        // playback alone. The same url with a different autoPlay value still reloads.
        if (audio == this.audio) return
        val uri = Uri.parse(audio.url)
        // HTTP source with default timeouts; the final true allows redirects between http and
        // https.
        val ms = ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory(
            "helbling-android-app",
            null,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )).createMediaSource(uri)
        // resetPosition is true, so a new source starts from its beginning.
        exoPlayer.prepare(ms, true, false)
        // With autoPlay false the track is loaded but waits for resume.
        exoPlayer.playWhenReady = audio.autoPlay
        this.audio = audio
    }

    /**
     * Only flips playWhenReady, so the playback position and the loaded source are kept.
     */
    fun resume() {
        exoPlayer.playWhenReady = true
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    /**
     * Draws the resource at its intrinsic size into an ARGB_8888 bitmap and returns null when no
     * drawable is found; a null context throws on the !!.
     */
    internal fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap? {
        return ContextCompat.getDrawable(context!!, drawableId)?.let {
            // mutate gives this drawable state that is not shared with other drawables loaded from
            // the same resource.
            val drawable = DrawableCompat.wrap(it).mutate()
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            // let is inline, so this return leaves getBitmapFromVectorDrawable itself.
            return bitmap
        }
    }

    /**
     * Local binder: bound clients in the same process get the running service instance and call
     * its methods directly.
     */
    inner class AudioServiceBinder : Binder() {
        fun getService() = this@AudioService
    }

    /**
     * Loads the image with Coil and passes the bitmap to the notification's callback. Start and
     * error events are ignored, so a failed load leaves the notification without a large icon.
     */
    private fun loadImageFromUrl(imageUrl: String, callback: PlayerNotificationManager.BitmapCallback) {
        LoadRequestBuilder(this)
            .data(imageUrl)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val bitmap = (result as BitmapDrawable).bitmap
                    callback.onBitmap(bitmap)
                }
                override fun onError(error: Drawable?) { /* no-op */ }
                override fun onStart(placeholder: Drawable?) { /* no-op */ }
            }).build().execute()
    }

    /**
     * Feeds AnalyticsPlayerListener with the current item id, a fixed "audio" type and the
     * position in whole seconds. toSeconds truncates, so 65 900 ms reports 65.
     */
    private inner class AnalyticsListener : AnalyticsPlayerListener() {
        /**
         * Null while no Audio has been played.
         */
        override val contentId get() = audio?.mediaItemId
        override val contentType get() = "audio"
        override val playedSeconds get() = TimeUnit.MILLISECONDS.toSeconds(exoPlayer.currentPosition).toInt()
    }
}
