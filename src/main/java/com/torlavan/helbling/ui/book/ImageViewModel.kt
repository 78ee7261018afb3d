/*
 * Holds only the image URL that ImageActivity assigns; reading it before then throws.
 */
package com.torlavan.helbling.ui.book

import com.torlavan.helbling.ui.base.BaseViewModel

class ImageViewModel : BaseViewModel() {
    lateinit var imageUrl: String
}
