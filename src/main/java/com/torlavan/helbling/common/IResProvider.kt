/*
 * Resolves string resources, optionally formatted with arguments, without exposing a Context.
 */
package com.torlavan.helbling.common

import androidx.annotation.StringRes

interface IResProvider {

	fun getString(@StringRes stringResId: Int, vararg arguments: Any?): String
}
