/*
 * Holds the optional material code from a status reply's input.
 */
package com.torlavan.helbling.data.json

data class StatusInfoInputDto(
    val materialCode: String?
)
