/*
 * Holds the media item for the sequences screen in a lateinit field, so reading mediaItem before
 * setMediaItem throws UninitializedPropertyAccessException.
 */
package com.torlavan.helbling.ui.book.sequences

import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.ui.base.BaseViewModel

class SequencesViewModel : BaseViewModel() {
    private lateinit var item: MediaItem

    /**
     * The media item whose sequences are paged; set by SequencesFragment before any read.
     */
    val mediaItem: MediaItem
        get() = item

    fun setMediaItem(mediaItem: MediaItem) {
        item = mediaItem
    }
}
