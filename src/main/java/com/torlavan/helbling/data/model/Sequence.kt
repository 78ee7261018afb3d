/*
 * Realm-persisted content sequence that holds one source of each kind (URL, HTML, PDF, video ids,
 * media files, text), along with display flags, a sort order and links to a MediaItem and Book.
 * The computed type reads these fields to decide how the sequence is shown.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also emits the no-arg constructor that Realm needs.
 */
open class Sequence(
  html: String = "",
  url: String? = null,
  autoPlay: Boolean = false,
  fullscreen: Boolean = false,
  imageZoom: Boolean = false,
  videoMediaID: String = "",
  jwMediaId: String = "",
  videoSource: String = "",
  imageSource: String = "",
  audioSource: String = "",
  pdfSource: String = "",
  text: String = "",
  sort: Int = 0,
  mediaItem: MediaItem? = null,
  book: Book? = null
) :
  RealmObject() {

  var html: String = html

  var url: String? = url

  var autoPlay: Boolean = autoPlay

  var fullscreen: Boolean = fullscreen

  var imageZoom: Boolean = imageZoom

  @Deprecated(message = "wistia is deprecated, use jwMediaId")
  var videoMediaID: String = videoMediaID

  var jwMediaId: String = jwMediaId

  var videoSource: String = videoSource

  var imageSource: String = imageSource

  var audioSource: String = audioSource

  var pdfSource: String = pdfSource

  var text: String = text

  var sort: Int = sort

  var mediaItem: MediaItem? = mediaItem

  var book: Book? = book

  /**
   * Checks run in order and the first match wins. A non-blank url beats html, and html beats
   * pdfSource, so a sequence with url blank but html and pdfSource both set is HTML. Any jwMediaId
   * or videoMediaID gives VIDEO.
   */
  val type: SequenceType
    get() = when {
      !url.isNullOrBlank() -> SequenceType.URL
      html.isNotBlank() -> SequenceType.HTML
      pdfSource.isNotBlank() -> SequenceType.PDF
      // no video id of either kind means the sequence is plain multimedia
      jwMediaId.isBlank() && videoMediaID.isBlank() -> SequenceType.MULTIMEDIA
      else -> SequenceType.VIDEO
    }

}
