/*
 * Adds no members of its own to BaseViewModel.
 */
package com.torlavan.helbling.ui.book.chapters

import com.torlavan.helbling.ui.base.BaseViewModel

class ChaptersViewModel : BaseViewModel() {
}
