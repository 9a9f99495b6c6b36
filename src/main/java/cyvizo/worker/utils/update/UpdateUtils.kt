/*
 * Decides when to prompt for an update. It draws on the app-wide critical flag and on the stored
 * date of the last update dialog. It also compares a push message's minimum version against the
 * version numbers built into this object.
 */
package cyvizo.worker.utils.update

import java.util.Date

import cyvizo.worker.AppPreferences
import cyvizo.worker.TheApplication
import cyvizo.worker.fcm.data.mindbox.MindboxUpdateData
import cyvizo.worker.utils.extensions.isBeforeToday

object UpdateUtils {
    private fun major(): Int {
        return majorMinorPatch(0)
    }

    // Part of the current app version name
    private fun majorMinorPatch(index: Int): Int {
        // Indexes 0, 1 and 2 give 2, 8 and 0; any other index throws IndexOutOfBoundsException.
        return "2.8.0".split(".")[index].toInt()
    }

    private fun minor(): Int {
        return majorMinorPatch(1)
    }

    private fun patch(): Int {
        return majorMinorPatch(2)
    }

    fun isImmediateUpdateGms(): Boolean {
        // A null flag counts as false.
        return TheApplication.instance.needCriticalUpdate == true
    }

    fun isFlexibleUpdate(preferences: AppPreferences): Boolean {
        return preferences.lastDateUpdateDialog.isBeforeToday(Date())
    }

    fun shouldShowUpdateFromPush(data: MindboxUpdateData): Boolean {
        val major = major()
        val minor = minor()
        val patch = patch()
        val minMajor = data.minVersionName.first
        val minMinor = data.minVersionName.second
        val minPatch = data.minVersionName.third
        // Compares part by part, most significant first. Against a minimum of 2.9.0, major ties
        // and then 9 > 8 gives true. A minimum of 2.8.0 reaches the patch check, where 0 > 0 gives
        // false.
        if (minMajor != major) {
            return minMajor > major
        }
        if (minMinor != minor) {
            return minMinor > minor
        }
        return minPatch > patch
    }
}
