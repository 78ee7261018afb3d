/*
 * Links a package item id to its package structure URL, renaming both JSON keys.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class PackageItemDTO(
    @Json(name = "packageItemId")
    val id: String,
    @Json(name = "packageStructureUrl")
    val url: String
)
