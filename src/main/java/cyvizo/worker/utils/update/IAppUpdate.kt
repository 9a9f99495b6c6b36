/*
 * Contract for checking whether an app update is available for an activity.
 */
package cyvizo.worker.utils.update

import java.lang.ref.WeakReference

import cyvizo.worker.ui.base.BaseActivity

interface IAppUpdate {
    fun checkUpdateAvailability(activity: WeakReference<BaseActivity?>)
}
