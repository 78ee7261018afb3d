/*
 * Verifies that Mapper turns JSON transfer objects into model objects: sequences, groups together
 * with their status, books, chapters and authors. Each test builds the DTOs by hand, calls one
 * mapper function and checks only the fields that are converted. These are string flags read as
 * booleans, blank or null strings read as null or empty, image paths taken from nested image
 * objects, and the sort index passed in beside the DTO.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.data.json.AuthorDTO
import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.ChapterDTO
import com.torlavan.helbling.data.json.DescriptionDTO
import com.torlavan.helbling.data.json.GroupImageDTO
import com.torlavan.helbling.data.json.GroupStructureDTO
import com.torlavan.helbling.data.json.ImageDTO
import com.torlavan.helbling.data.json.SequenceDTO
import com.torlavan.helbling.data.json.StatusDataDto
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.data.json.StatusInfoDto
import com.torlavan.helbling.data.json.StatusInfoInputDto
import com.torlavan.helbling.data.json.StatusStructureDTO
import com.torlavan.helbling.data.model.SequenceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MapperTest {

    @Test
    fun sequence() {
        // A blank url becomes null, so the type falls through to VIDEO through the JW id. The null
        // Wistia id and pdf become empty strings, "1" and "true" both read as true, and a null
        // fullscreen reads as false.
        val video = Mapper.sequenceFromJson(sequence(url = " ", jwId = "Xq7Lm2Pa", wistiaId = null, pdf = null,
            autoPlay = "1", zoom = "true", fullscreen = null), 2)
        assertNull(video.url)
        assertEquals(SequenceType.VIDEO, video.type)
        assertEquals("Xq7Lm2Pa" to "", video.jwMediaId to video.videoMediaID)
        assertEquals("", video.pdfSource)
        assertTrue(video.autoPlay && video.imageZoom)
        assertFalse(video.fullscreen)
        assertEquals(2, video.sort)

        // A non-blank url makes the type URL even though a video id and a pdf are present. "0" and
        // "false" read as false, and "1" reads as true.
        val page = Mapper.sequenceFromJson(sequence(url = "https://game.example/", jwId = null, wistiaId = "h3k9w2t7zq",
            pdf = "a.pdf", autoPlay = "0", zoom = "false", fullscreen = "1"), 0)
        assertEquals(SequenceType.URL, page.type)
        assertEquals("" to "h3k9w2t7zq", page.jwMediaId to page.videoMediaID)
        assertEquals("a.pdf", page.pdfSource)
        assertFalse(page.autoPlay || page.imageZoom)
        assertTrue(page.fullscreen)
    }

    @Test
    fun groupAndBook() {
        // The header and body images differ so that the assertion below can tell imagePath, which
        // comes from the body, from headerImagePath.
        val structure = GroupStructureDTO("4200", "Sound Steps", "Sub", "Desc", "0",
            GroupImageDTO(header = ImageDTO("header.png"), body = ImageDTO("body.png")), emptyList(), emptyList())
        // The status holds the version in its structure entry and the used code in its input, and
        // groupFromJson takes both from there.
        val status = StatusDto(StatusInfoDto(1, "OK", StatusInfoInputDto("9783990902011")),
            StatusDataDto(true, null, listOf(StatusStructureDTO(null, "g.json", "3", 5, "Playway", null, null, null)), 4200, null))
        val group = Mapper.groupFromJson(structure, status)
        assertEquals("body.png" to "header.png", group.imagePath to group.headerImagePath)
        assertEquals("3" to "9783990902011", group.version to group.usedCode)
        // Without a status the group still maps, only without a version.
        assertNull(Mapper.groupFromJson(structure, null).version)

        // Description fields left null come out as empty strings, as the title, subtitle and
        // header image show. The cover path is read from its ImageDTO.
        val book = Mapper.bookFromJson(BookDTO(DescriptionDTO(listOf(AuthorDTO("Anna", "Berg")), null, "#112233", "#ddeeff", "#000000",
            ImageDTO("cover.png"), "4", null, null, null, null, "footer.png", null, null, null), emptyList()))
        assertEquals("" to "", book.title to book.subtitle)
        assertEquals("cover.png" to "", book.imagePath to book.headerImage)
        assertEquals("#112233" to "#ddeeff", book.darkColor to book.lightColor)
        assertEquals("footer.png", book.footerImage)

        val chapter = Mapper.chapterFromJson(ChapterDTO("1", "Unit 1", "Sub", "U1", "icon.png", null, "#ff0000", emptyList()), 1)
        assertEquals("#ff0000" to 1, chapter.color to chapter.sort)
        val author = Mapper.authorFromJson(AuthorDTO("Anna", "Berg"))
        assertEquals("Anna" to "Berg", author.firstname to author.lastname)
    }

    /**
     * Every other SequenceDTO field gets a fixed value, so the cases differ only in the sources
     * and flags under test.
     */
    private fun sequence(url: String?, jwId: String?, wistiaId: String?, pdf: String?, autoPlay: String, zoom: String, fullscreen: String?) =
        SequenceDTO(audioSource = "", imageSource = "", sequenceNumber = "1", pdf = pdf, text = "", html = "", autoPlay = autoPlay,
            imageZoom = zoom, videoSourceWistiaMediaId = wistiaId, videoSource = "", videoSourceJWMediaId = jwId,
            fullscreen = fullscreen, url = url)
}
