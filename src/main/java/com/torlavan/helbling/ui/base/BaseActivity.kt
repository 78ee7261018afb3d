/*
 * Empty AppCompat activity base; BaseFragment casts its host to this type.
 */
package com.torlavan.helbling.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity() {

}
