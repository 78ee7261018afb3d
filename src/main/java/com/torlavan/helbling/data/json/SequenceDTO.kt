/*
 * Describes one numbered sequence entry with its media sources and content, where flags such as
 * autoPlay, imageZoom and fullscreen are strings rather than booleans.
 */
package com.torlavan.helbling.data.json

data class SequenceDTO(
    val audioSource: String,
    val imageSource: String,
    val sequenceNumber: String,
    val pdf: String?,
    val text: String,
    val html: String,
    val autoPlay: String,
    val imageZoom: String,
    val videoSourceWistiaMediaId: String?,
    val videoSource: String,
    val videoSourceJWMediaId: String?,
    val fullscreen: String?,
    val url: String?
)
