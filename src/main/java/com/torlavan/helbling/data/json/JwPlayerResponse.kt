/*
 * Wraps a playlist of media items, each with sources and tracks.
 */
package com.torlavan.helbling.data.json

data class JwPlayerResponse(val playlist: List<JwMediaItem>)
