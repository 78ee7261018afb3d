package com.torlavan.helbling.common

import android.content.Context
import androidx.annotation.StringRes

/**
 * The ResourceProvider can be used to access the application resources without relying on the Android framework.
 *
 * Prefer using this resource provider instead of using the application context directly from inside
 * a view model, because the context may be leaked if you pass it around to UseCases and other
 * components of your domain layer.
 */
class ResProvider(val context: Context) : IResProvider {

	override fun getString(@StringRes stringResId: Int, vararg arguments: Any?): String {
		// Without arguments the plain lookup is used, so text containing % comes back unchanged
		// instead of being parsed as a format. An unknown id throws Resources.NotFoundException.
		return if (arguments.isNotEmpty()) {
			context.resources.getString(stringResId, *arguments)
		} else {
			context.resources.getString(stringResId)
		}
	}
}
