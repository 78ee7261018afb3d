// Stand-in for Firebase Analytics (a Google service that can't be had here): keeps the events in memory, sends nothing.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    var currentScreen: String? = null
        private set

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    /**
     * Only the name is kept; the library also sends the override or activity class.
     */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        currentScreen = screenName
    }

    object Param {
        const val CONTENT_TYPE = "content_type"
        const val CONTENT_ID = "content_id"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
