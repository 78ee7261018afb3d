/*
 * Contract for items exposing a nullable image URL and transition name.
 */
package com.torlavan.helbling.ui.base

interface IllustrationListItemInterface {
    val imageUrl: String?
    val transitionName: String?
}
