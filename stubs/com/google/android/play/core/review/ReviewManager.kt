// Stand-in for Play Core's in-app review (an app-store service that can't be had here): a review is asked for and "launched" without showing anything.
package com.google.android.play.core.review

import android.content.Context

class ReviewInfo

class ReviewManager {
    companion object {
        /** What requests throw, as they do where the store can't be reached; only a test sets it. */
        var failure: Exception? = null
    }
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
