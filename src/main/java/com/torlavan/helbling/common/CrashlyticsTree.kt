/*
 * Forwards every Timber message to Crashlytics whatever its priority or tag, and also records any
 * attached throwable as an exception.
 */
package com.torlavan.helbling.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Hands every log line, and the throwable that comes with it, to Crashlytics.
 */
class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
