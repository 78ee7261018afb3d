/*
 * Lets StickyHeaderItemDecoration ask an adapter which position heads a row, for a view that draws
 * that header, and whether a row is a header.
 */
package com.torlavan.helbling.ui.common

import android.view.View
import android.view.ViewGroup

/**
 * Implemented by adapters whose header rows stay pinned at the top by [StickyHeaderItemDecoration].
 */
interface StickyHeaderInterface {
    /**
     * The position of the header above (or at) [itemPosition], or RecyclerView.NO_POSITION.
     */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(index: Int, parent: ViewGroup): View

    fun isHeader(itemPosition: Int): Boolean
}
