/*
 * Content kinds that Sequence.type chooses between, based on which source fields are filled.
 */
package com.torlavan.helbling.data.model

enum class SequenceType {
  URL,
  HTML,
  PDF,
  VIDEO,
  MULTIMEDIA
}
