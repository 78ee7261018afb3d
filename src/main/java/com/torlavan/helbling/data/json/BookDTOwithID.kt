/*
 * Pairs a book with a string id that is held beside it, not inside it.
 */
package com.torlavan.helbling.data.json

data class BookDTOwithID(
    val id: String,
    val book: BookDTO
)
