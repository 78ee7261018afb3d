/*
 * Holds descriptive data parsed from JSON with Moshi. The @Json annotations map keys with the
 * "material" prefix to shorter property names, except materialImage, which keeps its name. Only
 * authors, the three colours and image are declared non-nullable.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

/**
 * The key materialImageUrl maps to a nested ImageDTO object, not a string. materialImage is a
 * plain nullable string.
 */
data class DescriptionDTO (

    @Json(name = "materialAuthors")
    val authors: List<AuthorDTO>,

    @Json(name = "materialLevel")
    val schoolLevels: List<SchoolLevelDTO>?,

    @Json(name = "materialColourDark")
    val colorDark: String,

    @Json(name = "materialColourLight")
    val colorLight: String,

    @Json(name = "materialColourStatusbar")
    val colorStatusbar: String,

    @Json(name = "materialImageUrl")
    val image: ImageDTO,

    @Json(name = "materialLayoutType")
    val layoutType: String?,

    @Json(name = "materialTitle")
    val title: String?,

    @Json(name = "materialSubTitle")
    val subTitle: String?,

    @Json(name = "materialDescriptionText")
    val description: String?,

    @Json(name = "materialImage")
    val materialImage: String?,

    @Json(name = "materialImageFooter")
    val footerImage: String?,

    @Json(name = "materialImageOverlayText")
    val overlayText: String?,

    @Json(name = "materialImageOverlayTextColour")
    val overlayTextColor: String?,

    @Json(name = "materialImageOverlayBackgroundColour")
    val overlayBackgroundColor: String?
)
