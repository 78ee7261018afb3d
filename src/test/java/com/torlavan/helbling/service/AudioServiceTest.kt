/*
 * Checks that AudioService starts playing a new autoPlay audio, and that it ignores a start
 * command for an audio equal to the current one, so a paused player stays paused. Only an audio
 * that differs, here in its url, replaces the player's media item and plays it.
 */
package com.torlavan.helbling.service

import android.net.Uri
import com.torlavan.helbling.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun playIgnoresAnEqualAudio() {
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        val audio = Audio("4101-m1", "http://127.0.0.1:9/track-01.mp3", "On the ferry", "Listening", null, 0, autoPlay = true)
        service.onStartCommand(AudioService.newIntent(service, audio), 0, 1)
        assertTrue(service.exoPlayer.playWhenReady)
        service.pause()

        // copy() makes a new but equal object, so this shows that the service compares audios by
        // equality and not by identity.
        service.onStartCommand(AudioService.newIntent(service, audio.copy()), 0, 2)
        assertFalse(service.exoPlayer.playWhenReady)

        // Changing only the url makes the audio unequal, so the service loads the new item and
        // plays it.
        service.onStartCommand(AudioService.newIntent(service, audio.copy(url = "http://127.0.0.1:9/track-02.mp3")), 0, 3)
        assertTrue(service.exoPlayer.playWhenReady)
        assertEquals(Uri.parse("http://127.0.0.1:9/track-02.mp3"), service.exoPlayer.currentMediaItem!!.playbackProperties!!.uri)
    }
}
