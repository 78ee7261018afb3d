/*
 * Realm-persisted subchapter belonging to a chapter and book, with display texts, an optional
 * image and color, and a sort order. Its media items are not stored here but found through
 * MediaItem's subchapter link.
 */
package com.torlavan.helbling.data.model

import android.graphics.Color
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class Subchapter(
  id: String = "",
  title: String = "",
  subtitle: String = "",
  name: String = "",
  icon: String = "",
  image: String? = null,
  color: String? = null,
  sort: Int = 0,
  chapter: Chapter? = null,
  book: Book? = null,
  mediaItems: RealmResults<MediaItem>? = null
) :
  RealmObject() {

  var id: String = id

  var title: String = title

  var subtitle: String = subtitle

  var name: String = name

  var icon: String = icon

  var image: String? = image

  var color: String? = color

  var sort: Int = sort

  var chapter: Chapter? = chapter

  var book: Book? = book

  /**
   * Realm fills this read-only query with every MediaItem whose subchapter field points at this
   * object.
   */
  @LinkingObjects("subchapter")
  val mediaItems: RealmResults<MediaItem>? = mediaItems

  /**
   * Falls back from the subchapter's own color string to the chapter's viewColor, then to black.
   */
  fun viewColor(): Int = color?.getAsColor() ?: chapter?.viewColor() ?: Color.BLACK

}
