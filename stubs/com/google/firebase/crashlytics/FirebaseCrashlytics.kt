// Stand-in for Firebase Crashlytics (a Google crash reporting service that can't be had here): keeps the latest logs and exceptions in memory, sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = false
        private set
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    @Synchronized
    fun log(message: String) {
        logs += message
        // Keeps the latest 100 messages; the library caps its log by size, 64 KB.
        if (logs.size > 100) logs.removeAt(0)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        exceptions += throwable
        if (exceptions.size > 100) exceptions.removeAt(0)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
