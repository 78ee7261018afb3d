/*
 * Realm-stored book record with display metadata, colours, validity dates and an optional group.
 * Authors, chapters, subchapters, media items, sequences and school levels are not written on the
 * book: Realm fills these read-only back-references from each child object whose book field points
 * to it.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The id is the primary key, so no two stored books share one; the defaults on every parameter
 * give Realm its no-argument constructor.
 */
open class Book constructor(
    @PrimaryKey
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var imagePath: String = "",
    var version: String = "",
    var darkColor: String = "",
    var lightColor: String = "",
    var headerImage: String? = null,
    var footerImage: String? = null,
    var addedAt: Date? = null,
    var updatedAt: Date? = null,
    var layoutType: String? = null,
    var description: String? = null,
    var usedCode: String? = null,
    var group: Group? = null,
    var valid: Boolean = true,
    var validTo: String? = null,
    var overlayText: String? = null,
    var overlayTextColor: String? = null,
    var overlayBackgroundColor: String? = null,
    @LinkingObjects("book") val authors: RealmResults<Author>? = null,
    @LinkingObjects("book") val chapters: RealmResults<Chapter>? = null,
    @LinkingObjects("book") val subchapters: RealmResults<Subchapter>? = null,
    @LinkingObjects("book") val mediaItems: RealmResults<MediaItem>? = null,
    @LinkingObjects("book") val sequences: RealmResults<Sequence>? = null,
    @LinkingObjects("book") val schoolLevels: RealmResults<SchoolLevel>? = null
) : RealmObject() {

    /**
     * Only lightColor feeds this value; darkColor plays no part here.
     */
    fun viewColor(): Int? = lightColor.getAsColor()
}
