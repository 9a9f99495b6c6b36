/*
 * Supplies default methods that screens mix in to handle location permissions and the device
 * geolocation service. The rationale and permanent-denial checks tell a screen whether to explain
 * a request or send the user to the app's system settings page. The GPS-state check, the dialog
 * and the settings launcher together lead the user to the location settings screen. The dialog
 * texts and the dismissal hook are open methods, so an implementing view can override them.
 */
package cyvizo.worker.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.callbacks.onDismiss
import cyvizo.worker.AppPreferences
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.ui.common.dialog.CustomDialogCreator

interface IBaseApplicationView {

    /**
     * The three text methods feed showGeoServiceDisabledDialog, so overriding them changes the
     * dialog's title, body and button label.
     */
    fun gpsDisabledTitle(): String {
        return "Похоже, служба геолокации отключена"
    }

    fun gpsDisabledDescription(): String {
        return "Включите геолокацию, чтобы найти подработки рядом с вами."
    }

    fun gpsDisabledButton(): String {
        return "Включить геолокацию"
    }


    /**
     * Returns true as soon as any permission in the array needs a rationale, and false for an
     * empty array; the Fragment and DialogFragment overloads apply the same rule through the
     * fragment's own check.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return true
            }
        }
        return false
    }

    fun shouldShowRationale(fragment: Fragment, permissions: Array<String>): Boolean {
        permissions.forEach {
            if (fragment.shouldShowRequestPermissionRationale(it)) {
                return true
            }
        }
        return false
    }

    fun shouldShowRationale(fragment: DialogFragment, permissions: Array<String>): Boolean {
        permissions.forEach {
            if (fragment.shouldShowRequestPermissionRationale(it)) {
                return true
            }
        }
        return false
    }

    /**
     * A permission counts as permanently denied when no rationale is due for it, so one such
     * permission is enough for true; an empty array gives false.
     */
    fun isAtLeastOnePermissionPermanentlyDenied(fragment: DialogFragment, permissions: Array<String>): Boolean {
        permissions.forEach {
            val shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale(it)
            if (!shouldShowRequestPermissionRationale) {
                return true
            }
        }
        return false
    }

    fun isAtLeastOnePermissionPermanentlyDenied(
        fragment: Fragment,
        permissions: Array<String>,
        preferences: AppPreferences
    ): Boolean {
        // Reads only the stored geo-permission flag from preferences; the fragment and permissions
        // arguments do not affect the result.
        return preferences.isGeoPermissionsPermanentlyDenied()
    }

    fun openAppPermissionsSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package scheme with this app's package name points the details-settings screen at
        // this app.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    fun isGeoLocationServiceEnabled(context: Context): Boolean {
        return ApplicationLocationManager.getGpsEnabledState(context)
    }

    fun openGeoLocationSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun showGeoServiceDisabledDialog(activity: Activity) {
        CustomDialogCreator.makeDialog(
                activity,
                gpsDisabledTitle(),
                gpsDisabledDescription(),
                CustomDialogCreator.ButtonData(gpsDisabledButton()) {
                    // Dismissing here means the onDismiss hook below also runs after a button
                    // press, not only after other dismissals.
                    it.dismiss()
                    openGeoLocationSettings(activity)
                },
                null,
            ).onDismiss { onDialogGeoServiceDismissed() }
    }

    /**
     * Empty hook called whenever the geo-service dialog is dismissed; implementers override it to
     * react.
     */
    fun onDialogGeoServiceDismissed() {

    }

}
