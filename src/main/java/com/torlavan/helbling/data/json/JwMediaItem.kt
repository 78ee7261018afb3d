/*
 * One playlist entry, pairing its media sources with its tracks.
 */
package com.torlavan.helbling.data.json

data class JwMediaItem(val sources: List<JwSource>, val tracks: List<JwTrack>)
