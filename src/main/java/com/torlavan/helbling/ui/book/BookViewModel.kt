/*
 * Holds the state of one book's screen. loadBook stores the id, keeps a frozen snapshot of the
 * book read through a Realm instance that this view model owns, and forwards that book's
 * BookEventBus events into bookInvalidated. The derived texts and hasSingleChapter read that
 * snapshot, so loadBook must have found a book before any of them is read, and deleteBook needs
 * bookId set. setTheme records style flags, and onCleared closes the Realm instance.
 */
package com.torlavan.helbling.ui.book

import android.content.res.TypedArray

import androidx.lifecycle.viewModelScope

import com.torlavan.helbling.R
import com.torlavan.helbling.common.BookEventBus
import com.torlavan.helbling.common.IResProvider
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.ThemeType
import com.torlavan.helbling.service.AudioService
import com.torlavan.helbling.ui.base.BaseViewModel
import com.torlavan.helbling.ui.common.NavEvent
import com.torlavan.helbling.ui.common.SingleLiveEvent
import com.torlavan.helbling.ui.common.Util
import com.torlavan.helbling.ui.common.getReadableDate

import io.realm.Realm

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BookViewModel(private val res: IResProvider) : BaseViewModel() {

    lateinit var bookId: String
    lateinit var book: Book

    /**
     * Opened when the view model is built and closed only in onCleared, so every DB call here
     * shares this one instance.
     */
    private val realm = Realm.getDefaultInstance()

    fun loadBook(bookId: String) {
        this.bookId = bookId

        // freeze() gives an unchanging snapshot that stays readable across threads. If findBook
        // returns null, book stays unset and later reads of it throw.
        DB.findBook(realm, bookId)?.let { book = it.freeze() }

        // Collection lasts until viewModelScope is cancelled when the view model is cleared;
        // postValue lets events arrive off the main thread.
        viewModelScope.launch {
            BookEventBus
                .forBook(bookId)
                .collect { event -> bookInvalidated.postValue(event) }
        }
    }

    val audioService = SingleLiveEvent<AudioService>()
    val navEvents = SingleLiveEvent<NavEvent>()
    val bookInvalidated = SingleLiveEvent<BookEventBus.Event>()

    var theme: ThemeType = ThemeType.DEFAULT
        private set

    var showHeader = false

    /**
     * -1 means no override colour; setTheme keeps -1 when the theme lacks the attribute.
     */
    var toolbarOverrideColor = -1

    /**
     * Authors "Anna Berg" and "Tom Lind" give "Anna Berg, Tom Lind"; an empty list gives "", which
     * takeIf turns into null.
     */
    val authors: String?
        get() = book.authors
            ?.joinToString(", ") { "${it.firstname} ${it.lastname}" }
            ?.takeIf { it.isNotBlank() }

    val level: String?
        get() = book.schoolLevels
            ?.joinToString(", ") { it.name }
            ?.takeIf { it.isNotBlank() }

    /**
     * A valid book with a date gives the "valid till" text, and a valid book without one gives
     * null. An invalid book gets the dated error text, or the generic one if it has no date.
     */
    val validToText: String?
        get() {
            val readableDate = book.validTo
                ?.let { Util.parseDate(it) }
                ?.let { getReadableDate(it) }

            return if (book.valid) {
                readableDate?.let { res.getString(R.string.code_valid_till, it) }
            } else {
                readableDate?.let { res.getString(R.string.code_invalid_error_with_date_text, it) }
                    ?: res.getString(R.string.code_invalid_error_text)
            }
        }

    fun setTheme(theme: ThemeType, attr: TypedArray) {
        this.theme = theme
        showHeader = attr.getBoolean(R.styleable.AppTheme_showBookHeader, false)
        toolbarOverrideColor =
            attr.getResourceId(R.styleable.AppTheme_toolbarOverrideColor, -1)
    }

    fun deleteBook() {
        DB.deleteBook(realm, bookId)
    }

    /**
     * Null chapters give false, as does any count other than one.
     */
    fun hasSingleChapter(): Boolean = book.chapters?.size == 1

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }

    fun pauseAudioService() {
        // Does nothing if no AudioService has been posted yet.
        audioService.value?.pause()
    }
}
