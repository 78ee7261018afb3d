/*
 * Holds a status reply's return code and message; Moshi maps the getInput field to input.
 */
package com.torlavan.helbling.data.json

import com.squareup.moshi.Json

data class StatusInfoDto(
    val returnCode: Int,
    val returnMessage: String?,
    @Json(name = "getInput") val input: StatusInfoInputDto?
)
