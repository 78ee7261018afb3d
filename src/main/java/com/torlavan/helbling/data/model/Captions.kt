/*
 * Immutable holder for an optional caption title, link and text.
 */
package com.torlavan.helbling.data.model

data class Captions(
    val title: String? = null,
    val url: String? = null,
    val text: String? = null)
