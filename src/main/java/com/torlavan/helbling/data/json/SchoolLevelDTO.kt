/*
 * Pairs a school level's text description with its ISCED level, both kept as strings.
 */
package com.torlavan.helbling.data.json

data class SchoolLevelDTO(
    val description: String,
    val iscedLevel: String
)
