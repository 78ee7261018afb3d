/*
 * Sends analytics events to Firebase Analytics and logs each one's name and params through Timber
 * first. It also records screen views, and readableString formats a Bundle for that log line.
 */
package com.torlavan.helbling.common

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlavan.helbling.App
import timber.log.Timber

object Analytics {
	private val analytics = FirebaseAnalytics.getInstance(App.appContext)

	fun log(event: Event?) {
		event ?: return
		val params = event.getParams(App.appContext)
		Timber.d("LOGGING EVENT: %s PARAMS: %s", event.eventName, params.readableString())
		analytics.logEvent(event.eventName, params)
	}

	fun logScreen(activity: Activity, screenName: String) {
		analytics.setCurrentScreen(activity, screenName, null)
	}
}

/**
 * A null Bundle yields "[]". Otherwise each entry becomes "key : value, ", so a trailing separator
 * stays, e.g. "[a : 1, ]".
 */
fun Bundle?.readableString(): String {
	if (this == null)  return "[]"
	val builder = StringBuilder()
	builder.append("[")
	for (key in keySet()) {
		builder.append("$key : ${get(key)}, ")
	}
	builder.append("]")
	return builder.toString()
}
