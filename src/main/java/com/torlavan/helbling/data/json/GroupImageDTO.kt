/*
 * Pairs the header and body ImageDTO objects from JSON.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class GroupImageDTO (
    @Json(name = "header")
    val header: ImageDTO,

    @Json(name = "body")
    val body: ImageDTO
)
