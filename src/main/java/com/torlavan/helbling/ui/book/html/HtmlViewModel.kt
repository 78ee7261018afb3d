/*
 * Keeps the HTML screen's view state in LiveData, starting from a default HtmlViewState and
 * replacing it with an updated copy on each loading change.
 */
package com.torlavan.helbling.ui.book.html

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlavan.helbling.ui.base.BaseViewModel

class HtmlViewModel : BaseViewModel() {

  private val _state = MutableLiveData<HtmlViewState>().apply {
    value = HtmlViewState()
  }

  val viewState: LiveData<HtmlViewState>
    get() = _state

  private var state: HtmlViewState
    get() = _state.value!!
    set(value) {
      // With postValue the setter works from any thread, but the new value arrives later on the
      // main thread, so a read straight after a write may still see the old state.
      _state.postValue(value)
    }

  fun setLoading(loading: Boolean) {
    state = state.copy(loading = loading)
  }
}
