/*
 * Realm-stored group record keyed by a string id, nesting through its group field. Realm fills
 * books and groups with every Book or Group whose group field points at this one, so a tree is
 * walked downward through these results and upward through group.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Group(
    @PrimaryKey var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var description: String = "",
    var imagePath: String = "",
    var headerImagePath: String = "",
    var version: String? = null,
    var layoutType: String? = null,
    var usedCode: String? = null,
    var addedAt: Date? = null,
    var updatedAt: Date? = null,
    var group: Group? = null,
    @LinkingObjects("group")
    val books: RealmResults<Book>? = null,
    @LinkingObjects("group")
    val groups: RealmResults<Group>? = null
): RealmObject()
