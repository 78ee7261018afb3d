/*
 * Immutable name pair for one author; both parts are required and non-null.
 */
package com.torlavan.helbling.data.json

data class AuthorDTO(
    val firstName: String,
    val lastName: String
)
