/*
 * Moshi-decoded shape of an updates reply: a data wrapper holding three Material lists, named
 * isbns, codes and dbids.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class UpdatesResponse(
    val data: UpdateData
) {
    /**
     * Each list is nullable, so a reply that omits a list decodes to null, not an empty list.
     */
    data class UpdateData(
        val isbns: List<Material>?,
        val codes: List<Material>?,
        val dbids: List<Material>?
    )

    data class Material(
        val materialCode: String,
        val dbid: Int,
        @Json(name = "structureCurrentVersion") val version: String,
        @Json(name = "structureCurrentVersionUrl") val url: String,
        val codeValid: Boolean?,
        val codeValidTo: String?,
        val returnCode: Int
    )
}
