/*
 * Realm-stored chapter record linked to a book, whose subchapters are filled by Realm with each
 * Subchapter whose chapter field points back here.
 */
package com.torlavan.helbling.data.model

import android.graphics.Color
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class Chapter(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var name: String = "",
    var icon: String = "",
    var image: String? = null,
    var color: String? = null,
    var sort: Int = 0,
    var book: Book? = null,
    @LinkingObjects("chapter")
    val subchapters: RealmResults<Subchapter>? = null
) : RealmObject() {
    fun viewColor(): Int {
        // Colour falls back in order: own colour, then the book's, then black; e.g. an unparseable
        // "zz" yields null and defers to the book.
        return color?.getAsColor() ?: book?.viewColor() ?: Color.BLACK
    }

}
