/*
 * Holds the loading flag for an HTML view, false by default.
 */
package com.torlavan.helbling.ui.book.html

data class HtmlViewState(val loading: Boolean = false)
