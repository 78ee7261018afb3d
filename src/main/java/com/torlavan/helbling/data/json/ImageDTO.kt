/*
 * Carries a single image reference for the xxxhdpi screen density.
 */
package com.torlavan.helbling.data.json

data class ImageDTO(val xxxhdpi: String)
