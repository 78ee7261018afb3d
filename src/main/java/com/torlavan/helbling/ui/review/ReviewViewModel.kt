/*
 * Holds a one-shot review-launch flag that clears after each launch attempt.
 */
package com.torlavan.helbling.ui.review

import com.torlavan.helbling.ui.base.BaseViewModel

class ReviewViewModel : BaseViewModel() {
    var shouldLaunchReview = false

    fun notifyReviewLaunchAttempted() {
        shouldLaunchReview = false
    }
}
