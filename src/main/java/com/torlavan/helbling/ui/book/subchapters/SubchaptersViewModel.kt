/*
 * Holds the selected chapter and builds the screen's header text from it. chapter must be set
 * before title or subtitle is called, or lateinit access throws.
 */
package com.torlavan.helbling.ui.book.subchapters

import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.ui.base.BaseViewModel

class SubchaptersViewModel : BaseViewModel() {
    lateinit var chapterId : String
    lateinit var chapter : Chapter
    var subtitleUppercase : Boolean = false

    fun title() : String {
        val title = chapter.title
        val name = chapter.name
        // For example, name "3" and title "Animals" give "3 | Animals", and a blank title gives
        // "3".
        return if (name.isNotBlank() && title.isNotBlank()) {
            "$name | $title"
        } else if (title.isNotBlank()) title
        else if (name.isNotBlank()) name
        else ""
    }

    fun subtitle() : String = if (subtitleUppercase) chapter.subtitle.toUpperCase() else chapter.subtitle
}
