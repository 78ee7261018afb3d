/*
 * Immutable pair of book and group lists, empty only when both lists are.
 */
package com.torlavan.helbling.data.model

data class BooksAndGroups(
    val books: List<Book> = emptyList(),
    val groups: List<Group> = emptyList()) {

    val isEmpty: Boolean get() = books.isEmpty() && groups.isEmpty()
}
