/*
 * Models shelf rows as a closed set of header, book and group items. Headers have span size 2 and
 * the others 1, and each item holds its own deleteMode.
 */
package com.torlavan.helbling.ui.books

import androidx.lifecycle.MutableLiveData

import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.Group

sealed class ShelfListItem(
        val spanSize: Int = 1
) {
    val deleteMode = MutableLiveData<Boolean>()

    class HeaderListItem(val text: String) : ShelfListItem(2)

    class BookListItem(
            val book: Book
    ) : ShelfListItem()

    class GroupListItem(val group: Group) : ShelfListItem()
}
