/*
 * Defines the events that Analytics.log sends. Each subclass fixes a Firebase event name and
 * builds its params Bundle in getParams. Play and Stop carry the content type, id and seconds
 * played. The add-material error reports the exception's class name, the input and its source. The
 * rate-app banner event reports app starts and review count.
 */
package com.torlavan.helbling.common

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlavan.helbling.ui.books.add.AddBookError
import com.torlavan.helbling.ui.books.add.AddBookViewModel

@Keep
sealed class Event(val eventName: String) {

	/**
	 * Events that keep this default are logged with no params.
	 */
	open fun getParams(context: Context): Bundle? = null

	class Play(
		val mediaItemId: String,
		val position: Int,
		private val contentType: String) : Event(EVENT_CONTENT_PLAY) {
		override fun getParams(context: Context): Bundle {
			val params = Bundle()
			params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
			params.putString(FirebaseAnalytics.Param.CONTENT_ID, mediaItemId)
			// Here position holds the seconds played that AnalyticsPlayerListener passes in.
			params.putInt(EVENT_PARAM_DURATION_PLAYED, position)
			return params
		}
	}

	class Stop(
		val mediaItemId: String,
		val position: Int,
		private val contentType: String) : Event(EVENT_CONTENT_STOP) {
		override fun getParams(context: Context): Bundle {
			val params = Bundle()
			params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
			params.putString(FirebaseAnalytics.Param.CONTENT_ID, mediaItemId)
			// Stop uses the same keys as Play, so the two events differ only in event name.
			params.putInt(EVENT_PARAM_DURATION_PLAYED, position)
			return params
		}
	}

	class AddMaterialErrorEvent(
		val input: String, val codeInputSource: AddBookViewModel.CodeInputSource, val error: Throwable) : Event(
		EVENT_ADD_MATERIAL_ERROR) {
		override fun getParams(context: Context): Bundle {
			val bundle = Bundle()
			bundle.putString("error_name", error.javaClass.simpleName)
			bundle.putString("code_input", input)
			bundle.putString("input_source", codeInputSource.name)
			// Only a WrongReturnCode error adds the API return code, and it is stored as a string.
			if (error is AddBookError.WrongReturnCode) {
				bundle.putString("api_error_code", error.returnCode.toString())
			}
			return bundle
		}
	}

	class ShowRateAppBannerEvent(private val appStarts: Int, private val reviewCount: Int) : Event(
		EVENT_SHOW_RATE_APP_BANNER) {
		override fun getParams(context: Context): Bundle {
			val bundle = Bundle()
			bundle.putInt(EVENT_PARAM_APP_STARTS, appStarts)
			bundle.putInt(EVENT_PARAM_REVIEW_COUNT, reviewCount)
			return bundle
		}
	}

	companion object {
		private const val EVENT_CONTENT_PLAY = "content_play"
		private const val EVENT_CONTENT_STOP = "content_stop"
		private const val EVENT_PARAM_DURATION_PLAYED = "content_durationPlayed"
		private const val EVENT_ADD_MATERIAL_ERROR = "add_material_error"
		private const val EVENT_SHOW_RATE_APP_BANNER = "app_rate_prompt"
		private const val EVENT_PARAM_APP_STARTS = "app_starts"
		private const val EVENT_PARAM_REVIEW_COUNT = "review_count"
	}
}
