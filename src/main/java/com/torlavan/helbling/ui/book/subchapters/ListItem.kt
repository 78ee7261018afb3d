/*
 * Models the two row kinds of the subchapter list, and each one carries the layout resource its
 * row uses.
 */
package com.torlavan.helbling.ui.book.subchapters

import androidx.annotation.LayoutRes

import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.Subchapter
import com.torlavan.helbling.ui.base.IllustrationListItemInterface

sealed class ListItem(@LayoutRes val layoutResId: Int){
     class SubchapterListItem(val subchapter: Subchapter, layoutResId: Int): ListItem(layoutResId) {
        val hasIcon = subchapter.icon.isNotBlank()
        val hasSubtitle = subchapter.subtitle.isNotBlank()
        /**
         * Each layout flag is true when its field is non-blank. For example, a blank title with a
         * name set gives hasTitleOrName true and hasTitleAndName false.
         */
        val hasSubtitleOrIcon = hasSubtitle || hasIcon
        val hasName = subchapter.name.isNotBlank()
        val hasTitleAndName = subchapter.title.isNotBlank() && hasName
        val hasTitleOrName = subchapter.title.isNotBlank() || hasName
    }
    class Illustration(override val imageUrl: String?, override val transitionName: String? = null): ListItem(R.layout.row_illustration),
        IllustrationListItemInterface
}
