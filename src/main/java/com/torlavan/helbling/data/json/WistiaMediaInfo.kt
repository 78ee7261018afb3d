/*
 * Moshi-decoded media info: a list of assets, each with URL, pixel size and type strings.
 */
package com.torlavan.helbling.data.json

data class WistiaMediaInfo(
    val assets: List<Asset>
) {
    data class Asset(
        val url: String,
        val width: Int,
        val height: Int,
        val contentType: String,
        val type: String
    )
}
