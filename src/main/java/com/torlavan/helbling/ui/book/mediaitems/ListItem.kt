/*
 * Models the rows a media list can show: a media entry, an illustration, or a subchapter header.
 * The sealed hierarchy lets an exhaustive when pick a layout for each row.
 */
package com.torlavan.helbling.ui.book.mediaitems

import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.data.model.Subchapter
import com.torlavan.helbling.ui.base.IllustrationListItemInterface

sealed class ListItem {

    class MediaListItem(
        val mediaItem: MediaItem,
        val showPageInfoAtStart: Boolean
    ) : ListItem() {

        /**
         * An unknown or unmatched type string falls back to the bug icon instead of failing.
         */
        fun iconResId(): Int =
            MediaItem.Type.forString(mediaItem.type)?.getDrawableResId()
                ?: R.drawable.ic_bug_black_24dp
    }

    class IllustrationListItem(
        override val imageUrl: String,
        override val transitionName: String? = null
    ) : ListItem(), IllustrationListItemInterface


    class SubChapterListItem(
        val subchapter: Subchapter
    ) : ListItem() {
        /**
         * Null, empty or whitespace-only names count as absent.
         */
        val hasName: Boolean = !subchapter.name.isNullOrBlank()
        val hasSubtitle: Boolean = !subchapter.subtitle.isNullOrBlank()
    }
}
