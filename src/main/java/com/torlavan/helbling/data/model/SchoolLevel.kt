/*
 * Realm-stored school level holding a name, an iscedLevel string and a linked book.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmObject

open class SchoolLevel(
    var name: String = "",
    var iscedLevel: String = "",
    var book: Book? = null
) : RealmObject()
