/*
 * Empty ViewModel base with no state of its own.
 */
package com.torlavan.helbling.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel(): ViewModel() {

}
