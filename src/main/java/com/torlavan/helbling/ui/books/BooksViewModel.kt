/*
 * Exposes the shelf's books and groups to the UI as one BooksAndGroups LiveData, read through a
 * single Realm instance. That Realm stays open for the ViewModel's lifetime and is closed in
 * onCleared. The LiveData starts with an empty BooksAndGroups, so observers get a value before
 * subscribeBooks runs. Nothing is collected until subscribeBooks is called, and each call launches
 * another collector.
 */
package com.torlavan.helbling.ui.books

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.BooksAndGroups
import com.torlavan.helbling.ui.base.BaseViewModel

import io.realm.Realm

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BooksViewModel : BaseViewModel() {
    val isRefreshing = MutableLiveData<Boolean>()

    val booksNgroups = MutableLiveData<BooksAndGroups>()
    private val realm = Realm.getDefaultInstance()

    init {
        booksNgroups.value = BooksAndGroups()
    }

    fun subscribeBooks() {
        viewModelScope.launch {
            // combine waits until both flows have emitted, then emits the latest pair whenever
            // either one changes.
            DB.getBooksFlow(realm).combine(DB.getGroupsFlow(realm)) { books, groups ->
                return@combine BooksAndGroups(books, groups)
            }.collect {
                booksNgroups.value = it
            }
        }
    }

    fun deleteBook(book: Book) {
        DB.deleteBook(realm, book.id)
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }
}
