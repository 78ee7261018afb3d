/*
 * Binds subchapter list rows and reports taps on subchapter rows, passing the tapped subchapter
 * and its icon view.
 */
package com.torlavan.helbling.ui.book.subchapters

import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner

import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.Subchapter
import com.torlavan.helbling.ui.base.BaseAdapter

class SubchaptersAdapter(lifecycleOwner: LifecycleOwner) : BaseAdapter<ListItem>(lifecycleOwner) {

    var subchapterClickListener: ((Subchapter, ImageView?) -> Unit)? = null

    @LayoutRes
    override fun getLayoutIdForPosition(position: Int): Int {
        // The layout comes from the item itself, so illustration and subchapter rows each pick
        // their own layout for each position.
        return getItem(position).layoutResId
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ListItem.SubchapterListItem) {
            val icon = holder.binding.root.findViewById<ImageView?>(R.id.row_subchapter_iv)
            // The icon gets the subchapter id as its transition name. It is null when the row
            // layout has no such view, and the listener then receives null.
            icon?.let { ViewCompat.setTransitionName(it, item.subchapter.id) }
            holder.itemView.setOnClickListener { subchapterClickListener?.invoke(item.subchapter, icon) }
        }
        holder.bind(item)
    }
}
