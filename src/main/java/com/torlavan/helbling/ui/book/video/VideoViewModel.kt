/*
 * Fetches a video's MP4 renditions and captions from one of two hosting APIs and publishes them as
 * a Video through LiveData. Callers set the media ids, then call loadVideo, which uses JW Player
 * when jwMediaId is non-blank and Wistia otherwise. Each fetcher also picks a default track, while
 * the loading and error flags bracket every load.
 */
package com.torlavan.helbling.ui.book.video

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlavan.helbling.data.api.JwPlayerApi
import com.torlavan.helbling.data.api.WistiaApi
import com.torlavan.helbling.data.model.Captions
import com.torlavan.helbling.data.model.Track
import com.torlavan.helbling.data.model.Video
import com.torlavan.helbling.data.model.VideoHost
import com.torlavan.helbling.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoViewModel(val wistiaApi: WistiaApi,
                     val jwPlayerApi: JwPlayerApi
) : BaseViewModel() {

    val video = MutableLiveData<Video>()

    /**
     * loading is true only while a load runs; error becomes true only when the load throws.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    /**
     * loadVideo reads jwMediaId, and wistiaMediaId when jwMediaId is blank, so set them first;
     * reading an unassigned one throws inside the try and shows as error = true.
     */
    lateinit var wistiaMediaId: String
    lateinit var jwMediaId: String
    lateinit var videoUrl: String
    lateinit var mediaItemId: String

    /**
     * Player state kept here so it outlives configuration changes; no method in this class reads
     * it.
     */
    var autoPlay: Boolean = false
    var currentWindow: Int = 0
    var playbackPosition: Long = 0

    var accentColor: Int = Color.RED

    var selectedTrack: Track? = null

    fun loadVideo() {
        viewModelScope.launch {

            loading.value = true
            error.value = false

            try {

                val loadedVideo = if (jwMediaId.isNotBlank()) {
                    getJwVideo()
                } else {
                    getWistiaVideo()
                }

                Timber.d("loaded video: $loadedVideo")

                if (loadedVideo != null) {
                    video.value = loadedVideo
                }

                error.value = false
                loading.value = false

            } catch (throwable: Throwable) {
                Timber.e(throwable, "error while loading video data")
                error.value = true
                loading.value = false
            }
        }
    }

    private suspend fun getJwVideo(): Video {
        // Only the first playlist entry is used.
        val videoInfo = jwPlayerApi.getMediaInfo(jwMediaId).playlist.first()

        val mp4Sources = videoInfo.sources.filter { it.type == "video/mp4" }

        val tracks = mp4Sources.map { Track(url = it.file, type = it.type, label = it.label) }
                .filter { it.type == "video/mp4" }

        val captions = videoInfo.tracks.filter { it.kind == "captions" }
                .map { Captions(title = it.label, url = it.file) }

        // highest rendition below 720p, otherwise the first mp4 source
        val selectedTrack = mp4Sources.filter { it.height != null }
                .filter { it.height!! < 720 }
                .maxBy { it.height!! } ?: mp4Sources.first()

        // With MP4 heights 360, 540 and 1080 the chosen source is 540, which is matched back to
        // its Track by URL.
        return Video(
                captions = captions,
                tracks = tracks,
                host = VideoHost.JW,
                defaultTrack = tracks.first { it.url == selectedTrack.file }
        )
    }

    private suspend fun getWistiaVideo(): Video {
        val videoInfo = wistiaApi.getMediaInfo(wistiaMediaId)
        val mp4Assets = videoInfo.assets.filter { it.type.contains("Mp4VideoFile") }
        val tracks = mp4Assets.map {
            // A 480-pixel asset is labelled "480p".
            Track(url = it.url, type = it.contentType, label = "${it.height}p")
        }
        // Titles prefer the native name, then the English name, then the language.
        val captions = wistiaApi.getCaptions(wistiaMediaId).map {
            Captions(
                    title = it.native_name ?: it.english_name ?: it.language,
                    text = it.text
            )
        }

        // highest rendition below 720p, otherwise the first mp4 asset
        val selectedTrack = mp4Assets.filter { it.height < 720 }
                .maxBy { it.height } ?: mp4Assets.first()

        return Video(
                captions = captions,
                tracks = tracks,
                host = VideoHost.WISTIA,
                defaultTrack = tracks.first { it.url == selectedTrack.url }
        )
    }
}
