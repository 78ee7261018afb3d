/*
 * A track file with a required kind and an optional label.
 */
package com.torlavan.helbling.data.json

data class JwTrack(val file: String, val label: String?, val kind: String)
