/*
 * Stores whether the swipe help was dismissed, in the default shared preferences.
 */
package com.torlavan.helbling.data

import android.content.Context

import androidx.preference.PreferenceManager

class Preferences(val context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    fun hasSwiped(): Boolean = prefs.getBoolean(PREFS_SWIPE_HELP, false)
    /**
     * The flag can only be set, never cleared; `apply` writes it asynchronously.
     */
    fun setSwiped() = prefs.edit().putBoolean(PREFS_SWIPE_HELP, true).apply()

    companion object {
        private const val PREFS_SWIPE_HELP = "prefs_swipe_help"
    }
}
