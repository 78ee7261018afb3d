/*
 * Plays a video with ExoPlayer and lets the user switch quality tracks and caption tracks through
 * dialogs. onCreate copies the intent arguments into the view model and observes vm.video. Each
 * emission attaches the player, seeks to the saved position, plays the default track with the
 * first captions and wires both buttons. The player is built and released in onStart/onStop above
 * API M and in onResume/onPause otherwise, and release saves window, position and play state to
 * the view model. playTrack remembers the last track and captions, so either dialog can change one
 * while keeping the other.
 */
package com.torlavan.helbling.ui.book.video

import android.app.AlertDialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.torlavan.helbling.R
import com.torlavan.helbling.common.AnalyticsPlayerListener
import com.torlavan.helbling.data.model.Captions
import com.torlavan.helbling.data.model.Track
import com.torlavan.helbling.data.model.Video
import com.torlavan.helbling.databinding.ActivityVideoBinding
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.common.setVisibleOrGone
import kotlinx.android.synthetic.main.activity_video.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VideoActivity : BaseActivity() {
    val vm: VideoViewModel by viewModel()
    private var player: SimpleExoPlayer? = null
    /**
     * Created once per activity and added to every new player, so it outlives each player
     * instance.
     */
    private val analyticsPlayerListener = AnalyticsListener()
    /**
     * Reassigned by each initializePlayer; captionsEnabled and enableCaptions throw if called
     * before the first one.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * lastTrack and lastCaption are the defaults for playTrack, so a call that passes only one of
     * them keeps the other.
     */
    private var lastTrack: Track? = null
    private var lastCaption: Captions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityVideoBinding>(this, R.layout.activity_video)
        binding.vm = vm
        binding.lifecycleOwner = this

        // Null when the intent has no extras, in which case the view model fields keep their
        // current values.
        val args = intent.extras?.let { VideoActivityArgs.fromBundle(it) }

        args?.apply {
            vm.wistiaMediaId = wistiaMediaId
            vm.jwMediaId = jwMediaId
            vm.autoPlay = autoPlay
            vm.videoUrl = videoUrl
            vm.accentColor = accentColor
            vm.mediaItemId = mediaItemId
        }

        // Runs again on every new Video; setOnClickListener replaces the earlier listeners rather
        // than adding more.
        vm.video.observe(this, Observer {
            playVideo(it)
            setupQualitySelection(it)
            setupCaptionSelection(it)
        })
    }

    private fun setupCaptionSelection(video: Video) {
        cc_btn.setVisibleOrGone(!video.captions.isNullOrEmpty())
        cc_btn.setOnClickListener {
            // While captions are shown, a click turns them off without a dialog; while hidden, it
            // asks which caption to use and turns them on.
            if (captionsEnabled()) {
                enableCaptions(false)
            } else {
                val captionLabels = video.captions.map { it.title }.toTypedArray()

                AlertDialog.Builder(this)
                    .setTitle(R.string.caption_selection_title)
                    .setItems(captionLabels) { dialog, which ->
                        Timber.d("selected caption: $which")
                        // Keeps lastTrack, so the current quality is rebuilt with the chosen
                        // captions.
                        playTrack(captions = video.captions[which])
                        enableCaptions(true)
                    }
                    .show()
            }
        }
    }

    /**
     * Builds a fresh parameter set, so any other selector parameters return to their defaults, not
     * only the text renderer flag.
     */
    @Suppress("DEPRECATION")
    fun enableCaptions(enabled: Boolean) {
        // renderer index 2 is the text renderer
        trackSelector.setParameters(
            DefaultTrackSelector.ParametersBuilder().setRendererDisabled(2, !enabled).build()
        )
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // users of the same resource.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_subtitles_white_24dp)!!.mutate()
        DrawableCompat.setTint(
            drawable,
            if (enabled) vm.accentColor else ContextCompat.getColor(this, R.color.mediaplayerIconColor)
        )
        cc_btn.setImageDrawable(drawable)
    }

    private fun setupQualitySelection(video: Video) {
        // With zero or one track the button is not touched here and keeps its layout visibility.
        if (video.tracks.size > 1) {
            settings_btn.setVisibleOrGone(true)
            settings_btn.setOnClickListener {
                val tracks = video.tracks.map {
                    // The current track is found with ==, so it relies on Track equality; e.g.
                    // with tracks 360p and 720p where 720p is selected, only 720p is bold.
                    if (it == vm.selectedTrack) {
                        SpannableStringBuilder(it.label).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    } else it.label
                }.toTypedArray()

                AlertDialog.Builder(this)
                    .setTitle(R.string.track_selection_title)
                    .setItems(tracks) { dialog, which ->
                        Timber.d("selected quality: $which")
                        // Keeps lastCaption, so switching quality does not drop the chosen
                        // captions.
                        playTrack(track = video.tracks[which])
                    }
                    .show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API M the player lives from onStart to onStop; on M and below it lives from
        // onResume to onPause.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Above M this builds a player only when player is still null; on M and below it always
        // builds one.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        Timber.d("initializing exoplayer")

        // Each player gets its own selector, so captions start disabled again after every rebuild.
        trackSelector = DefaultTrackSelector()
        val renderersFactory = DefaultRenderersFactory(this)
        player = SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
        // The second argument lets ExoPlayer handle audio focus for this player.
        player?.setAudioAttributes(audioAttributes, true)

        player?.addListener(PlayerEventListener())
        player?.addListener(analyticsPlayerListener)

        // captions start disabled (renderer index 2 is the text renderer)
        trackSelector.setParameters(
            DefaultTrackSelector.ParametersBuilder().setRendererDisabled(2, true).build()
        )

        exo_progress.setPlayedColor(ContextCompat.getColor(this, R.color.mediaplayer_played_color))
        exo_progress.setBufferedColor(ContextCompat.getColor(this, R.color.mediaplayer_buffered_color))

        // Loading is requested only after the player and selector exist, since playVideo and the
        // caption methods use both.
        vm.loadVideo()
    }

    private fun releasePlayer() {
        Timber.d("releasing exoplayer")
        player?.run {
            // The state is saved before release; playVideo restores it on the next video emission.
            // Autoplay is saved before playWhenReady is cleared.
            vm.currentWindow = currentWindowIndex
            vm.playbackPosition = currentPosition
            vm.autoPlay = playWhenReady
            playWhenReady = false
        }
        player?.release()
    }

    private fun playVideo(video: Video) {
        player_view.player = player
        // The seek happens before prepare, and prepare keeps it because resetPosition is false.
        player?.seekTo(vm.currentWindow, vm.playbackPosition)
        player?.playWhenReady = vm.autoPlay

        playTrack(video.defaultTrack, video.captions.firstOrNull())
    }

    private fun playTrack(
        track: Track? = lastTrack,
        captions: Captions? = lastCaption
    ) {
        lastTrack = track
        lastCaption = captions

        // The selection is stored even when the track is null; then nothing is prepared.
        val curTrack = track ?: return

        val mediaSource = buildMediaSource(curTrack, captions)

        player?.stop()
        // resetPosition and resetState are false, so a switch made at 42 s resumes at about 42 s
        // on the new source.
        player?.prepare(mediaSource, false, false)
        // The selected track is recorded only after prepare is called, so the quality dialog bolds
        // the track that is playing.
        vm.selectedTrack = curTrack
    }

    inner class PlayerEventListener : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The screen stays on only while playback is wanted and the state is buffering or
            // ready.
            player_view.keepScreenOn = !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) && playWhenReady
        }
    }

    private inner class AnalyticsListener : AnalyticsPlayerListener() {
        /**
         * Whole seconds, truncated: 90500 ms gives 90, and 0 when there is no player.
         */
        override val playedSeconds: Int get() {
            return TimeUnit.MILLISECONDS.toSeconds(player?.currentPosition ?: 0L).toInt()
        }

        override val contentId: String get() {
            return vm.mediaItemId
        }

        override val contentType: String get() {
            return "video"
        }
    }

    /**
     * Video loads progressively over HTTP; the final true allows redirects across HTTP and HTTPS.
     * When captions exist, they are merged in as a second source.
     */
    private fun buildMediaSource(track: Track, captions: Captions?): MediaSource {
        val uri = Uri.parse(track.url)

        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            "sample-android-app",
            null,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )

        // This is the MediaSource representing the media to be played.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)

        val captionsSource = buildCaptions(captions)

        return captionsSource?.let {
            MergingMediaSource(videoSource, it)
        } ?: videoSource
    }

    private fun buildCaptions(captions: Captions?): MediaSource? {
        // Inline text wins over a URL when both are set; the text is served from memory through
        // CustomDataSourceFactory.
        if (captions?.text != null) {

            val textFormat = Format.createTextSampleFormat(
                "1",
                MimeTypes.APPLICATION_SUBRIP,
                C.SELECTION_FLAG_DEFAULT,
                "de"
            )

            return SingleSampleMediaSource.Factory(CustomDataSourceFactory(captions.text))
                .createMediaSource(
                    Uri.parse(""),
                    textFormat,
                    C.TIME_UNSET
                )
        } else if (captions?.url != null) {

            // subrip if the url mentions srt, otherwise vtt
            val mimeType = if (captions.url.contains("srt")) MimeTypes.APPLICATION_SUBRIP else MimeTypes.TEXT_VTT

            // The check matches "srt" anywhere in the URL, e.g. in a path segment, not only in the
            // file extension.
            val textFormat = Format.createTextSampleFormat(
                "1",
                mimeType,
                C.SELECTION_FLAG_DEFAULT,
                "de"
            )

            val factory = DefaultHttpDataSourceFactory("sample-android-app")

            return SingleSampleMediaSource.Factory(factory)
                .createMediaSource(
                    Uri.parse(captions.url), textFormat, C.TIME_UNSET
                )
        }

        // Null when captions are null or have neither text nor URL, and the video then plays
        // without a text source.
        return null
    }

    fun captionsEnabled(): Boolean {
        // Reads the same renderer-2 flag that enableCaptions and initializePlayer write.
        return !trackSelector.parameters.getRendererDisabled(2)
    }

    inner class CustomDataSourceFactory(private val subtitles: String) : DataSource.Factory {
        /**
         * Each call wraps a new UTF-8 byte array of the subtitle text, so every data source reads
         * from the start.
         */
        override fun createDataSource(): DataSource = ByteArrayDataSource(subtitles.toByteArray())
    }
}
