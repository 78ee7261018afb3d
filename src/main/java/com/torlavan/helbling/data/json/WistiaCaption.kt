/*
 * Moshi-decoded caption entry: language, text, optional names, and a draft flag read from
 * is_draft.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class WistiaCaption(
    val language: String,
    val text: String,
    val native_name: String?,
    val english_name: String?,
    @Json(name = "is_draft") val isDraft: Boolean
)
