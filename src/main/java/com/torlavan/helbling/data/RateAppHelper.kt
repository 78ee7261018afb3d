/*
 * Counts the distinct days on which the app started and how often a review was requested, kept in
 * private shared preferences, and decides when the rate-app banner is due. onAppStarted adds at
 * most one start per day. onAskedForReview resets the start count and raises the review count.
 * shouldAskForReview reads both values.
 */
package com.torlavan.helbling.data

import android.content.Context
import android.text.format.DateUtils

import com.torlavan.helbling.App
import com.torlavan.helbling.common.Analytics
import com.torlavan.helbling.common.Event

import java.util.Date

import timber.log.Timber

object RateAppHelper {

    private const val APP_STARTS = "app_starts"
    private const val REVIEW_COUNT = "review_count"
    private const val LAST_START_COUNT_DATE = "last_start_count_date"

    private val prefs by lazy {
        App.appContext.getSharedPreferences("rateapp_data", Context.MODE_PRIVATE)
    }

    private val appStarts: Int
        get() = prefs.getInt(APP_STARTS, 0)

    private val reviewCount: Int
        get() = prefs.getInt(REVIEW_COUNT, 0)

    /**
     * A missing key yields epoch zero, which is never today, so the very first start is counted.
     */
    private val lastAppStart: Date
        get() = prefs.getLong(LAST_START_COUNT_DATE, 0).let { Date(it) }

    fun onAppStarted() {
        if (DateUtils.isToday(lastAppStart.time)) {
            Timber.d("already counted app start today, not counting again")
            return
        }

        val newValue = appStarts + 1
        Timber.d("app started on $newValue individual days")

        prefs.edit().putInt(APP_STARTS, newValue).putLong(
            LAST_START_COUNT_DATE,
            Date().time
        ).apply()
    }

    fun setShowBanner(){
        // Twenty starts with zero reviews exactly meets the first-time threshold, so the next
        // shouldAskForReview returns true.
        prefs.edit().putInt(REVIEW_COUNT, 0).putInt(APP_STARTS, 20).apply()
    }

    fun onAskedForReview() {
        // Removing the key makes appStarts read 0, so every later prompt needs 50 newly counted
        // days.
        prefs.edit().putInt(REVIEW_COUNT, reviewCount + 1).remove(APP_STARTS).apply()
    }

    fun shouldAskForReview(): Boolean {
        Timber.d("counted $appStarts app starts, and $reviewCount review")

        val shouldBeAsking =
            (appStarts >= 20 && reviewCount == 0) || // first time after 20 app starts
            appStarts >= 50                          // any subsequent time after 50 app starts

        if (shouldBeAsking) {
            Analytics.log(Event.ShowRateAppBannerEvent(appStarts, reviewCount))
        }

        return shouldBeAsking
    }
}
