/*
 * Adapts a flat list of ListItem rows for a RecyclerView and supplies sticky headers and dividers.
 * Subchapter rows act as headers. A decorator finds a row's header with getHeaderPositionForItem,
 * then draws it with getHeaderLayout. isHeader also decides where dividers are left out.
 */
package com.torlavan.helbling.ui.book.mediaitems

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torlavan.helbling.BR
import com.torlavan.helbling.R
import com.torlavan.helbling.ui.base.BaseAdapter
import com.torlavan.helbling.ui.common.DividerDecorator
import com.torlavan.helbling.ui.common.StickyHeaderInterface

class MediaItemsAdapter(lifecycleOwner: LifecycleOwner) :
    BaseAdapter<ListItem>(lifecycleOwner),
    StickyHeaderInterface, DividerDecorator.DividerDecorationCallback {

    /**
     * Only media rows use this layout, so callers can swap it before binding to restyle them.
     */
    var mediaItemLayoutId = R.layout.row_mediaitem

    override fun getLayoutIdForPosition(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.MediaListItem -> mediaItemLayoutId
            is ListItem.SubChapterListItem -> R.layout.row_mediaitem_subchapter_header
            is ListItem.IllustrationListItem -> R.layout.row_illustration
        }
    }

    /**
     * Returns the index of the nearest subchapter row at or before itemPosition, or NO_POSITION if
     * there is none.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = RecyclerView.NO_POSITION
        if (itemPosition == RecyclerView.NO_POSITION) {
            return headerPosition
        }

        // The iterator starts after itemPosition and walks backward. A header row counts as its
        // own header.
        getItems().subList(0, itemPosition + 1).listIterator(itemPosition + 1).run {
            while (hasPrevious()) {
                if (!(previous() is ListItem.SubChapterListItem)) {
                    continue
                }

                // After previous() returns an element, nextIndex() is that element's index. For
                // [Sub, Media, Media] and itemPosition 2, this gives 0.
                headerPosition = nextIndex()
                break
            }
        }

        return headerPosition
    }

    /**
     * Each call inflates a new, unattached header view bound to the subchapter at index.
     */
    override fun getHeaderLayout(index: Int, parent: ViewGroup): View {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.row_mediaitem_subchapter_header,
                parent,
                false
            )
        binding.run {
            lifecycleOwner = lifecyclerOwner
            setVariable(BR.vm, getItem(index))
            // Applies the bindings now, so the returned view already shows its data.
            executePendingBindings()
        }
        return binding.root
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is ListItem.SubChapterListItem
    }


    /**
     * Header rows get no divider.
     */
    override fun shouldShowDivider(position: Int): Boolean {
        return !isHeader(position)
    }
}
