/*
 * Tests how RateAppHelper counts app starts and when it asks for a review, working on the helper's
 * own SharedPreferences, which each test empties first.
 */
package com.torlavan.helbling.data

import android.content.SharedPreferences
import android.os.SystemClock
import android.text.format.DateUtils
import com.torlavan.helbling.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RateAppHelper keeps the preferences of the first App it ran with in this JVM, so tests reach them through it. */
fun rateAppPrefs() = RateAppHelper::class.java.getDeclaredMethod("getPrefs")
    .apply { isAccessible = true }.invoke(RateAppHelper) as SharedPreferences

@RunWith(RobolectricTestRunner::class)
class RateAppHelperTest {

    @After
    fun stop() = AppRunner.stop()

    /**
     * commit writes synchronously, so the counters are empty before any test method runs.
     */
    private val prefs = rateAppPrefs().apply { edit().clear().commit() }

    @Test
    fun countsOneStartPerDay() {
        // The framework's clock (DateUtils.isToday) starts in 1970 under Robolectric; set it to today.
        val now = System.currentTimeMillis()
        SystemClock.setCurrentTimeMillis(now)
        RateAppHelper.onAppStarted()
        RateAppHelper.onAppStarted()
        // A second start on the same day is not counted; moving the clock one day on counts the
        // next one.
        assertEquals(1, prefs.getInt("app_starts", 0))
        SystemClock.setCurrentTimeMillis(now + DateUtils.DAY_IN_MILLIS)
        RateAppHelper.onAppStarted()
        assertEquals(2, prefs.getInt("app_starts", 0))
    }

    @Test
    fun asksAfterTwentyDaysFirstThenAfterFifty() {
        // Counts are written straight into the preferences, so no starts need to be simulated.
        prefs.edit().putInt("app_starts", 19).commit()
        assertFalse(RateAppHelper.shouldAskForReview())
        prefs.edit().putInt("app_starts", 20).commit()
        assertTrue(RateAppHelper.shouldAskForReview())
        // After onAskedForReview the threshold becomes 50 starts, so 49 no longer asks.
        RateAppHelper.onAskedForReview()
        prefs.edit().putInt("app_starts", 49).commit()
        assertFalse(RateAppHelper.shouldAskForReview())
        prefs.edit().putInt("app_starts", 50).commit()
        assertTrue(RateAppHelper.shouldAskForReview())
    }
}
