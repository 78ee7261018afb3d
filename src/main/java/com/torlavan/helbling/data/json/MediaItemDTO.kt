/*
 * Holds one media entry; without @Json renames, each property reads the JSON key of the same name.
 */
package com.torlavan.helbling.data.json

data class MediaItemDTO(
    val mediaIcon: String,
    val mediaItemId: String,
    val mediaName: String,
    val mediaSubtitle: String,
    val mediaTitle: String,
    val mediaType: String,
    val page: String,
    val sequence: List<SequenceDTO>
)
