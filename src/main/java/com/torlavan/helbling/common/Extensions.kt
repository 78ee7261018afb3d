/*
 * Context helpers that check whether a named service is running and build the app's store page
 * address.
 */
package com.torlavan.helbling.common

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(serviceClassName: String): Boolean {
	val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
	// Integer.MAX_VALUE asks for all running services. A missing manager or list yields false.
	val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE) ?: return false
	if (runningServices.isNotEmpty()) for (service in runningServices) {
		if (service.service.className == serviceClassName) return true
	}
	return false
}

val Context.playStoreUrl get() = "http://play.google.com/store/apps/details?id=$packageName"
