// Stand-in for the review part of Play Core's Kotlin extensions (an app-store service that can't be had here).
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun ReviewManager.requestReview() = ReviewManager.failure?.let { throw it } ?: ReviewInfo()

/**
 * Returns at once; the library's version awaits the review flow.
 */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {}
