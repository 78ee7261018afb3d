/*
 * Converts decoded backend DTOs into the app's model objects, one function per entity, with no
 * network or storage access. The chapter, subchapter, media item and sequence mappers store a
 * caller-supplied index as sort, so list order comes from the caller. Group and book get the
 * mapping moment as both addedAt and updatedAt.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.data.json.AuthorDTO
import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.ChapterDTO
import com.torlavan.helbling.data.json.GroupStructureDTO
import com.torlavan.helbling.data.json.MediaItemDTO
import com.torlavan.helbling.data.json.SchoolLevelDTO
import com.torlavan.helbling.data.json.SequenceDTO
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.data.json.SubchapterDTO
import com.torlavan.helbling.data.model.Author
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.data.model.Group
import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.data.model.SchoolLevel
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.data.model.Subchapter
import com.torlavan.helbling.data.model.toBool

import java.util.Date

object Mapper {

    /**
     * Merges two responses. The structure supplies the display fields, and only the xxxhdpi image
     * variant is kept for body and header. The optional status supplies the version of its first
     * structure entry and the material code used in the request. With a null status, both of those
     * stay null.
     */
    fun groupFromJson(structure: GroupStructureDTO, status: StatusDto?): Group {
        return Group(
            id = structure.id,
            title = structure.title,
            subtitle = structure.subtitle,
            description = structure.description,
            imagePath = structure.images.body.xxxhdpi,
            headerImagePath = structure.images.header.xxxhdpi,
            version = status?.data?.structure?.firstOrNull()?.version,
            layoutType = structure.layoutType,
            usedCode = status?.status?.input?.materialCode,
            addedAt = Date(),
            updatedAt = Date()
        )
    }

    /**
     * A null title, subtitle or material image becomes an empty string. All other description
     * fields pass through unchanged, so their nullability follows the DTO.
     */
    fun bookFromJson(json: BookDTO): Book {
        return Book(
            title = json.description.title ?: "",
            imagePath = json.description.image.xxxhdpi,
            darkColor = json.description.colorDark,
            lightColor = json.description.colorLight,
            subtitle = json.description.subTitle ?: "",
            layoutType = json.description.layoutType,
            description = json.description.description,
            overlayText = json.description.overlayText,
            overlayTextColor = json.description.overlayTextColor,
            overlayBackgroundColor = json.description.overlayBackgroundColor,
            headerImage = json.description.materialImage ?: "",
            footerImage = json.description.footerImage,
            addedAt = Date(),
            updatedAt = Date()
        )
    }

    /**
     * The DTO fields are copied one to one, and index becomes sort, so chapters order by however
     * the caller numbered them.
     */
    fun chapterFromJson(json: ChapterDTO, index: Int): Chapter {
        return Chapter(
            id = json.chapterId,
            title = json.chapterTitle,
            subtitle = json.chapterSubtitle,
            name = json.chapterName,
            icon = json.chapterIcon,
            image = json.chapterImage,
            color = json.chapterColour,
            sort = index
        )
    }

    fun subchapterFromJson(json: SubchapterDTO, index: Int): Subchapter {
        return Subchapter(
            id = json.subchapterId,
            title = json.subchapterTitle,
            subtitle = json.subchapterSubtitle,
            name = json.subchapterName,
            icon = json.subchapterIcon,
            image = json.subchapterImage,
            color = json.subchapterColour,
            sort = index
        )
    }

    /**
     * Same shape as the chapter mapper: page is copied as is and index becomes sort.
     */
    fun mediaItemFromJson(json: MediaItemDTO, index: Int): MediaItem {
        return MediaItem(
            id = json.mediaItemId,
            title = json.mediaTitle,
            subtitle = json.mediaSubtitle,
            name = json.mediaName,
            icon = json.mediaIcon,
            type = json.mediaType,
            page = json.page,
            sort = index
        )
    }

    fun sequenceFromJson(json: SequenceDTO, index: Int): Sequence {
        // A blank or whitespace-only URL is normalised to null, so consumers test only one case;
        // for example, "  " maps to null.
        val realLink = if (json.url.isNullOrBlank()) null else json.url

        // autoPlay and imageZoom go through toBool directly, while fullscreen defaults to false
        // when absent. Missing video media ids and a missing pdf become empty strings rather than
        // null.
        return Sequence(
            html = json.html,
            url = realLink,
            text = json.text,
            autoPlay = json.autoPlay.toBool(),
            fullscreen = if (json.fullscreen != null) json.fullscreen.toBool() else false,
            jwMediaId = json.videoSourceJWMediaId ?: "",
            videoMediaID = json.videoSourceWistiaMediaId ?: "",
            imageZoom = json.imageZoom.toBool(),
            videoSource = json.videoSource,
            audioSource = json.audioSource,
            sort = index,
            pdfSource = json.pdf ?: "",
            imageSource = json.imageSource
        )
    }

    /**
     * Only the first and last name are kept.
     */
    fun authorFromJson(json: AuthorDTO): Author {
        return Author(
            firstname = json.firstName,
            lastname = json.lastName
        )
    }

    /**
     * The DTO's description becomes the level name, and the ISCED level is copied.
     */
    fun schoolLevelFromJson(json: SchoolLevelDTO): SchoolLevel {
        return SchoolLevel(
            name = json.description,
            iscedLevel = json.iscedLevel
        )
    }

}
