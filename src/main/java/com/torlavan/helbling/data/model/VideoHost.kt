/*
 * Enumerates the two video hosts that the data model can refer to.
 */
package com.torlavan.helbling.data.model

enum class VideoHost {
    WISTIA,
    JW
}
