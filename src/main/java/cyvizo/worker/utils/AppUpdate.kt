/*
 * Routes an update check by the app-wide mobile services state. GMS goes to the Play update check
 * and an unknown state to the default check, and both receive the weak activity and the
 * preferences.
 */
package cyvizo.worker.utils

import java.lang.ref.WeakReference
import cyvizo.worker.AppPreferences
import cyvizo.worker.TheApplication
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.update.GoogleUpdate
import cyvizo.worker.utils.update.IAppUpdate

@Suppress("MaxLineLength")
class AppUpdate(private val preferences: AppPreferences) : IAppUpdate {

    override fun checkUpdateAvailability(activity: WeakReference<BaseActivity?>) {
        with(TheApplication.instance) {
            // Any other state starts no update check; an exception is built and reported to
            // Firebase but never thrown.
            when (mobileServicesState) {
                MobileServicesState.GMS -> GoogleUpdate.checkGMSUpdate(activity, preferences)
                MobileServicesState.UNKNOWN -> GoogleUpdate.checkDefaultUpdate(
                    activity,
                    preferences
                )
                else -> Exception("Mobile service state is $mobileServicesState in BaseActivity").reportToFirebase()
            }
        }
    }
}
