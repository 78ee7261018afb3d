/*
 * Playback data for a video: caption lists, available tracks, the host and the default track.
 */
package com.torlavan.helbling.data.model

data class Video(
  val captions: List<Captions>,
  val tracks: List<Track>,
  val host: VideoHost,
  val defaultTrack: Track
)
