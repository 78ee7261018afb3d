/*
 * An immutable description of one audio track to play. @Parcelize makes it Parcelable, so
 * AudioService can receive it as an Intent extra.
 */
package com.torlavan.helbling.service

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Audio (
    val mediaItemId: String,
    val url: String,
    val title: String,
    val text: String,
    val imageUrl: String?,
    @ColorInt
    val color: Int,
    val autoPlay: Boolean
) : Parcelable
