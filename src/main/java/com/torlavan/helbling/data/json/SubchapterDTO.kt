/*
 * Holds one subchapter's media items and display texts; only the colour and image may be null.
 */
package com.torlavan.helbling.data.json

data class SubchapterDTO(
    val mediaItems: List<MediaItemDTO>,
    val subchapterIcon: String,
    val subchapterId: String,
    val subchapterName: String,
    val subchapterSubtitle: String,
    val subchapterTitle: String,
    val subchapterColour: String?,
    val subchapterImage: String?,
)
