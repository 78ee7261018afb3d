/*
 * Shows a list of ListItem rows, taking each row's layout from its item. For chapter rows it names
 * the row image after the chapter id and passes clicks, along with that image, to
 * chapterClickListener.
 */
package com.torlavan.helbling.ui.book.chapters

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.ui.base.BaseAdapter

class ChaptersAdapter(lifecycleOwner: LifecycleOwner) : BaseAdapter<ListItem>(lifecycleOwner) {

    /**
     * Set by the owning fragment. When it is null, clicks on chapter rows do nothing.
     */
    var chapterClickListener: ((chapter: Chapter, imageView: ImageView?) -> Unit)? = null

    override fun getLayoutIdForPosition(position: Int): Int {
        return getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is ListItem.ChapterItem -> {
                val chapterIv: ImageView? =
                    holder.binding.root.findViewById(R.id.row_chapter_iv)

                chapterIv?.also {
                    // The transition name is the chapter id so that it matches the shared-element
                    // pair the fragment builds as image to chapter.id.
                    ViewCompat.setTransitionName(it, item.chapter.id)
                }

                holder.itemView.setOnClickListener {
                    chapterClickListener?.invoke(item.chapter, chapterIv)
                }
            }
        }

        // Every item type is bound here, after the chapter-only click and transition setup above.
        holder.bind(item)
    }
}
