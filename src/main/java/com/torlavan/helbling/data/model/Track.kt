/*
 * One playable video source: its url, plus an optional type and label.
 */
package com.torlavan.helbling.data.model

data class Track(val url: String, val type: String?, val label: String?)
