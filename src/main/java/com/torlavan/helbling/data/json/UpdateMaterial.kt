/*
 * Holds a required version plus optional dbid, code and isbn, each defaulting to null.
 */
package com.torlavan.helbling.data.json

data class UpdateMaterial(
    val dbid: String? = null,
    val code: String? = null,
    val isbn: String? = null,
    val version: String
)
