/*
 * One media file for an item; label, type and height may be null.
 */
package com.torlavan.helbling.data.json

data class JwSource(val file: String, val label: String?, val type: String?, val height: Int?)
