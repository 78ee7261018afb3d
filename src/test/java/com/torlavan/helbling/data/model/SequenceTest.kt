/*
 * Shows the order in which Sequence picks its type. A non-blank url wins, then html, then a pdf,
 * then a JW or other video id. With none of these, the image, audio and video sources give
 * MULTIMEDIA, and a url of spaces counts as absent.
 */
package com.torlavan.helbling.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceTest {

    @Test
    @Suppress("DEPRECATION")
    fun typeFollowsTheFirstFilledSource() {
        assertEquals(SequenceType.URL, Sequence(url = "https://example.org/a.html", html = "<p/>", pdfSource = "a.pdf").type)
        assertEquals(SequenceType.HTML, Sequence(url = " ", html = "<p/>", pdfSource = "a.pdf").type)
        assertEquals(SequenceType.PDF, Sequence(pdfSource = "a.pdf", jwMediaId = "Xq7Lm2Pa").type)
        assertEquals(SequenceType.VIDEO, Sequence(jwMediaId = "Xq7Lm2Pa").type)
        assertEquals(SequenceType.VIDEO, Sequence(videoMediaID = "h3k9w2t7zq").type)
        assertEquals(SequenceType.MULTIMEDIA, Sequence(imageSource = "a.png", audioSource = "a.mp3", videoSource = "a.mp4").type)
    }
}
