/*
 * Binds the shelf list's header, book and group rows to their layouts and loads book and group
 * covers with Coil. Once a cover arrives, the card is resized to the cover's aspect ratio. Delete
 * mode is one adapter-wide flag, and toggling or resetting it copies the flag into every current
 * item's deleteMode LiveData. Taps on a row's delete icon go to deleteListener with that row's
 * item. Header rows get no cover or delete binding.
 */
package com.torlavan.helbling.ui.books

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner

import coil.Coil
import coil.request.LoadRequest

import com.torlavan.helbling.R
import com.torlavan.helbling.common.execute
import com.torlavan.helbling.ui.base.BaseAdapter

import timber.log.Timber

class BookAdapter(lifecycleOwner: LifecycleOwner) : BaseAdapter<ShelfListItem>(lifecycleOwner) {

    /**
     * Items only see this flag after updateItems copies it into them.
     */
    private var deleteMode = false

    /**
     * One ConstraintSet is shared by all rows, and clone overwrites its contents before each
     * apply.
     */
    private val set = ConstraintSet()

    var deleteListener: ((ShelfListItem) -> Unit)? = null

    fun toggleDeleteMode() {
        deleteMode = !deleteMode
        updateItems()
    }

    fun resetDeleteMode() {
        deleteMode = false
        updateItems()
    }

    /**
     * Only items already in the list are updated, so items added later keep their own deleteMode
     * until this runs again.
     */
    fun updateItems() {
        getItems().forEach {
            it.deleteMode.value = deleteMode
        }
    }

    /**
     * The when covers every subclass of the sealed ShelfListItem, so it needs no else branch.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        return when (getItem(position)) {
            is ShelfListItem.GroupListItem -> R.layout.row_group
            is ShelfListItem.BookListItem -> R.layout.row_book
            is ShelfListItem.HeaderListItem -> R.layout.row_shelf_header
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (item is ShelfListItem.HeaderListItem) return

        val iv = holder.binding.root.findViewById<ImageView>(R.id.shelf_cover_iv)
        val ivDelete = holder.binding.root.findViewById<ImageView>(R.id.book_delete)
        // The listener captures the item bound here, and a later bind of this holder replaces it.
        ivDelete.setOnClickListener {
            deleteListener?.invoke(item)
        }

        // Headers returned above, so the else branch only satisfies the compiler.
        val imagePath = when (item) {
            is ShelfListItem.BookListItem -> item.book.imagePath
            is ShelfListItem.GroupListItem -> item.group.imagePath
            else -> null
        }

        // The row remembers the cover it asks for, so a late cover for an earlier item is dropped.
        iv.setTag(R.id.shelf_cover_iv, imagePath)
        LoadRequest(iv.context, Coil.imageLoader(iv.context).defaults) {
            data(imagePath)
            target {
                if (iv.getTag(R.id.shelf_cover_iv) != imagePath) return@target

                // The drawable is cast to BitmapDrawable to read its pixel width and height.
                val bitmap = (it as BitmapDrawable).bitmap

                // size the card to the cover's aspect ratio
                val ratio = String.format("%d:%d", bitmap.width, bitmap.height)
                Timber.d("image ratio: $ratio")
                val cl = holder.binding.root.findViewById<ConstraintLayout>(R.id.shelf_constraintlayout)
                // Cloning copies the row's current constraints, so applying the set changes only
                // the card's ratio.
                set.clone(cl)
                set.setDimensionRatio(holder.binding.root.findViewById<CardView>(R.id.shelf_card).id, ratio)
                set.applyTo(cl)

                iv.setImageBitmap(bitmap)
            }

        }.execute()

    }
}
