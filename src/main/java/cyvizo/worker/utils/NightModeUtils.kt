/*
 * Decides whether night mode applies. A saved DAY or NIGHT preference forces the answer, while
 * AUTO follows whether the application currently uses night-mode resources.
 */
package cyvizo.worker.utils

import cyvizo.worker.AppPreferences
import cyvizo.worker.TheApplication

interface NightModeUtils {
    companion object {
        fun getNightMode(preferences: AppPreferences): Boolean {
            val usingNightModeResources = TheApplication.instance.isUsingNightModeResources()
            return when (preferences.getDayNightMode()) {
                AppPreferences.DayNightMode.AUTO -> usingNightModeResources
                AppPreferences.DayNightMode.DAY -> false
                AppPreferences.DayNightMode.NIGHT -> true
            }
        }
    }
}
