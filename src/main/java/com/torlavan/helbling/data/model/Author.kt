/*
 * Realm-stored author record; its book link fills the authors back-reference on Book.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmObject

open class Author constructor(
    var firstname: String = "",
    var lastname: String = "",
    var book: Book? = null,
): RealmObject()
