/*
 * Defines a Realm-stored media entry tied to a book and an optional subchapter, plus an enum that
 * turns the stored type string into a known kind and its icon drawable.
 */
package com.torlavan.helbling.data.model

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.torlavan.helbling.R
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

/**
 * Every parameter has a default so Realm gets the no-argument constructor it needs, and sequences
 * is filled by Realm with the Sequence objects whose mediaItem links here.
 */
open class MediaItem(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var name: String = "",
    var icon: String = "",
    var type: String = "",
    var page: String = "",
    var sort: Int = 0,
    var book: Book? = null,
    var subchapter: Subchapter? = null,
    @LinkingObjects("mediaItem")
    val sequences: RealmResults<Sequence>? = null
) : RealmObject() {

    fun viewColor(): Int {
        // Black is the fallback when no subchapter is set.
        return subchapter?.viewColor() ?: Color.BLACK
    }

    enum class Type(val title: String) {
        AUDIO("audio"),
        KEY("key"),
        MULTIMEDIA("multimedia"),
        PAIRWORK("pairwork-01"),
        VIDEO("video"),
        VIDEO2("video-02"),
        VIDEO3("video-03");

        @DrawableRes
        fun getDrawableResId() = when (this) {
            AUDIO -> R.drawable.ic_mediatype_audio
            KEY -> R.drawable.ic_mediatype_key
            MULTIMEDIA -> R.drawable.ic_mediatype_multimedia
            PAIRWORK -> R.drawable.ic_mediatype_pairwork
            VIDEO -> R.drawable.ic_mediatype_video
            VIDEO2 -> R.drawable.ic_mediatype_video2
            VIDEO3 -> R.drawable.ic_mediatype_video3
        }

        companion object {
            /**
             * Linear, case-sensitive match on title: "video-02" gives VIDEO2, while "Video"
             * matches nothing and yields null.
             */
            fun forString(name: String): Type? {
                for (value in values()) {
                    if (value.title == name) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
