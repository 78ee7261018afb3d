/*
 * One book: its description and the list of chapters that form its structure.
 */
package com.torlavan.helbling.data.json

data class BookDTO(
    val description: DescriptionDTO,
    val structure: List<ChapterDTO>
)
