/*
 * Carries the status data for a material code, with Moshi's @Json mapping materialCodeAssignments,
 * materialCodeID and materialCode onto the shorter structure, id and code properties.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class StatusDataDto(
    val codeValid: Boolean?,
    val codeValidTo: String?,
    @Json(name = "materialCodeAssignments") val structure: List<StatusStructureDTO>,
    @Json(name = "materialCodeID") val id: Int,
    @Json(name = "materialCode") val code: String?
)
