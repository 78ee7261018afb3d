/*
 * Lists the product groups a Configuration can belong to.
 */
package com.torlavan.helbling

enum class ProductGroup {
    MEDIA, PLUS, MORE, MUSICX, TOPSPOT, PLAYWAY, ZIEL, UNKNOWN
}
