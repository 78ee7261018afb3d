/*
 * Defines the kinds of row in a chapters list, each tied to the layout resource that renders it:
 * either a fixed illustration layout or a layout the caller picks for a chapter row.
 */
package com.torlavan.helbling.ui.book.chapters

import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.ui.base.IllustrationListItemInterface

sealed class ListItem(
  val layoutId: Int
) {

  class Illustration(
    override val imageUrl: String?,
    override val transitionName: String? = null
  ) : ListItem(R.layout.row_illustration), IllustrationListItemInterface

  class ChapterItem(
    val chapter: Chapter,
    val showName: Boolean,
        layoutId: Int
  ) : ListItem(layoutId) {
    /**
     * These flags are computed once, when the row is built; isNotBlank treats whitespace-only text
     * as absent, so a title of "  " leaves hasTitleOrName depending on the name alone.
     */
    val hasIcon: Boolean = chapter.icon.isNotBlank()
    val hasSubtitle: Boolean = chapter.subtitle.isNotBlank()
    val hasSubtitleOrIcon = hasSubtitle || hasIcon
    val hasName = chapter.name.isNotBlank()
    val hasTitleAndName = chapter.title.isNotBlank() && hasName
    val hasTitleOrName = chapter.title.isNotBlank() || hasName
  }

}
