/*
 * One chapter's id, titles, name and icon; its image and colour may be null; then its subchapters.
 */
package com.torlavan.helbling.data.json

data class ChapterDTO(
    val chapterId: String,
    val chapterTitle: String,
    val chapterSubtitle: String,
    val chapterName: String,
    val chapterIcon: String,
    val chapterImage: String?,
    val chapterColour: String?,
    val subchapter: List<SubchapterDTO>
)
