package com.torlavan.helbling.ui.book.mediaitems

import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.data.model.Subchapter
import com.torlavan.helbling.ui.base.BaseViewModel

class MediaItemsViewModel : BaseViewModel() {
    /**
     * Must be assigned before title, subtitle or color are called, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var chapter: Chapter
    var subchapterId: String? = null
    var subchapter: Subchapter? = null
    var subtitleCaps: Boolean = false

    /**
     * 1) if there is a subchapter: its non-blank name | title
     * 2) otherwise, if chapter name and title are blank: the book title, if any
     * 3) otherwise: the chapter's non-blank name | title
     */
    fun title(): String {
        if (subchapter != null) {
            // Example: name "2" and blank title give "2"; if both are blank, the result is "".
            return listOf(subchapter!!.name, subchapter!!.title)
                .filterNot { it.isBlank() }.joinToString(" | ")
        }

        if (chapter.name.isBlank() && chapter.title.isBlank() && chapter.book?.title != null) {
            return chapter.book!!.title
        }

        return listOf(chapter.name, chapter.title)
            .filterNot { it.isBlank() }.joinToString(" | ")
    }

    fun subtitle(): String {
        // A blank subchapter subtitle still wins; only null falls back to the chapter subtitle.
        var subtitle : String = subchapter?.subtitle ?: chapter.subtitle
        if (this.subtitleCaps) {
            // Uppercasing uses the default locale.
            subtitle = subtitle.toUpperCase()
        }
        return subtitle
    }

    fun color(): Int {
        return subchapter?.viewColor() ?: chapter.viewColor()
    }

}
