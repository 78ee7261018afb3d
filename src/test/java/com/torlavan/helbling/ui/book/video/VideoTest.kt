/*
 * Robolectric tests of the video screen and its view model. playsAJwVideo opens a video through
 * openMediaItem, checks the default track, then switches quality and turns on captions through the
 * dialogs that dialogItems reads. The load helper builds a VideoViewModel on inline fake JW Player
 * and Wistia APIs that return the given responses, so the rules for tracks, default track and
 * captions are checked without the network. The last test builds the activity with an unknown
 * media id and checks the error state.
 */
package com.torlavan.helbling.ui.book.video

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.api.JwPlayerApi
import com.torlavan.helbling.data.api.WistiaApi
import com.torlavan.helbling.data.json.JwMediaItem
import com.torlavan.helbling.data.json.JwPlayerResponse
import com.torlavan.helbling.data.json.JwSource
import com.torlavan.helbling.data.json.JwTrack
import com.torlavan.helbling.data.json.WistiaCaption
import com.torlavan.helbling.data.json.WistiaMediaInfo
import com.torlavan.helbling.data.json.WistiaMediaInfo.Asset
import com.torlavan.helbling.data.model.Captions
import com.torlavan.helbling.data.model.Video
import com.torlavan.helbling.ui.book.sequences.openMediaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    @After
    fun stop() = AppRunner.stop()

    /**
     * Reads every list entry of the latest AlertDialog from its ListView adapter, each as a
     * CharSequence so styling spans stay visible.
     */
    private fun dialogItems(): List<CharSequence> =
        ShadowAlertDialog.getLatestAlertDialog().listView.adapter.let { a -> (0 until a.count).map { a.getItem(it) as CharSequence } }

    @Test
    fun playsAJwVideo() {
        openMediaItem("Ports of call", "Harbour tour")
        val video = AppRunner.next() as VideoActivity
        AppRunner.waitFor { video.vm.video.value != null }
        val player = video.findViewById<PlayerView>(R.id.player_view).player!!
        fun playing() = player.currentMediaItem!!.playbackProperties!!.uri
        assertEquals(Uri.parse("${AppRunner.apiHost}/files/jw/Xq7Lm2Pa-540.mp4"), playing())

        video.findViewById<View>(R.id.settings_btn).performClick()
        val tracks = dialogItems()
        assertEquals(listOf("360p", "540p", "1080p"), tracks.map { it.toString() })
        // Only the track now playing, 540p, carries a StyleSpan in the list.
        assertEquals(listOf(false, true, false), tracks.map { it is Spanned && it.getSpans(0, it.length, StyleSpan::class.java).isNotEmpty() })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertEquals(Uri.parse("${AppRunner.apiHost}/files/jw/Xq7Lm2Pa-1080.mp4"), playing())

        assertFalse(video.captionsEnabled())
        video.findViewById<View>(R.id.cc_btn).performClick()
        assertEquals(listOf("English"), dialogItems().map { it.toString() })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertTrue(video.captionsEnabled())
    }

    /**
     * A null response throws through !! if the view model asks for it. jwMediaId is left empty
     * when no JW response is given while wistiaMediaId is always set, and the Wistia tests rely on
     * that sending the view model to the Wistia API.
     */
    private fun load(jw: JwPlayerResponse? = null, wistia: WistiaMediaInfo? = null, wistiaCaptions: List<WistiaCaption> = emptyList()): Video {
        val jwApi = object : JwPlayerApi {
            override suspend fun getMediaInfo(mediaId: String) = jw!!
        }
        val wistiaApi = object : WistiaApi {
            override suspend fun getMediaInfo(mediaId: String) = wistia!!
            override suspend fun getCaptions(mediaId: String) = wistiaCaptions
        }
        val vm = VideoViewModel(wistiaApi, jwApi)
        vm.jwMediaId = if (jw != null) "Xq7Lm2Pa" else ""
        vm.wistiaMediaId = "h3k9w2t7zq"
        vm.loadVideo()
        // Idling lets the loading coroutine finish before video.value is read.
        AppRunner.idle()
        return vm.video.value!!
    }

    @Test
    fun loadsJwTracksAndCaptions() {
        // Builds an MP4 source named after its height; a null height gives url "null.mp4".
        fun mp4(height: Int?) = JwSource("$height.mp4", "${height}p", "video/mp4", height)
        val hls = JwSource("a.m3u8", null, "application/vnd.apple.mpegurl", null)
        val tracks = listOf(JwTrack("thumbs.vtt", null, "thumbnails"), JwTrack("en.vtt", "English", "captions"))
        val video = load(jw = JwPlayerResponse(listOf(JwMediaItem(listOf(hls, mp4(1080), mp4(360), mp4(540), mp4(null)), tracks))))
        // The HLS source is dropped and the MP4s keep the order they came in, the one without a
        // height included.
        assertEquals(listOf("1080.mp4", "360.mp4", "540.mp4", "null.mp4"), video.tracks.map { it.url })
        assertEquals("540.mp4", video.defaultTrack.url)
        assertEquals(listOf(Captions(title = "English", url = "en.vtt")), video.captions)

        // With no 540p or lower track at hand, the first track, 1080p, is the default.
        val highOnly = load(jw = JwPlayerResponse(listOf(JwMediaItem(listOf(hls, mp4(1080), mp4(720)), emptyList()))))
        assertEquals("1080.mp4", highOnly.defaultTrack.url)
    }

    @Test
    fun loadsWistiaTracksAndCaptions() {
        // Width follows 16:9 from the height, e.g. 720 gives 1280.
        fun asset(height: Int, type: String) = Asset("$height.mp4", height * 16 / 9, height, "video/mp4", type)
        val captions = listOf(
            WistiaCaption("ger", "Hallo", "Deutsch", "German", false),
            WistiaCaption("fre", "Salut", null, "French", false),
            WistiaCaption("ita", "Ciao", null, null, false)
        )
        val video = load(wistia = WistiaMediaInfo(listOf(asset(1080, "OriginalFile"), asset(720, "HdMp4VideoFile"), asset(360, "Mp4VideoFile"), asset(540, "Mp4VideoFile"))), wistiaCaptions = captions)
        // The OriginalFile asset is left out and labels come from heights.
        assertEquals(listOf("720p", "360p", "540p"), video.tracks.map { it.label })
        assertEquals("540.mp4", video.defaultTrack.url)
        // Each caption's title is the first of its two optional names that is set, else its
        // language code: "Deutsch", then "French", then "ita".
        assertEquals(listOf(Captions("Deutsch", text = "Hallo"), Captions("French", text = "Salut"), Captions("ita", text = "Ciao")), video.captions)

        val highOnly = load(wistia = WistiaMediaInfo(listOf(asset(1080, "HdMp4VideoFile"), asset(720, "HdMp4VideoFile"))))
        assertEquals("1080.mp4", highOnly.defaultTrack.url)
    }

    @Test
    fun showsTheErrorWhenTheVideoFailsToLoad() {
        // Read only for what reading it sets up before the activity is built.
        AppRunner.apiHost
        val args = VideoActivityArgs(true, "", "unknown1", "", 0, "4101-m5").toBundle()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val video = Robolectric.buildActivity(VideoActivity::class.java, Intent(app, VideoActivity::class.java).putExtras(args)).setup().get()
        AppRunner.waitFor { video.vm.error.value == true }
        assertEquals(false, video.vm.loading.value)
        assertTrue(video.getString(R.string.api_error_default) in AppRunner.texts(video.window.decorView))
        assertFalse(video.findViewById<View>(R.id.settings_btn).isShown)
    }
}
