/*
 * Navigation requests; ShowImage carries an image URL and a View.
 */
package com.torlavan.helbling.ui.common

import android.view.View

sealed class NavEvent {
    class ShowImage(val imageUrl: String, val view: View) : NavEvent()
}
