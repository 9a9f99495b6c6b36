/*
 * Asks for location permissions through EasyPermissions, reports the outcome to the application
 * singleton and forwards location updates to subclasses while the dialog is started. A request
 * first checks the current grant; if it is missing, it shows a rationale dialog, or a settings
 * dialog when a permission is stored as permanently denied, or else asks the system directly. The
 * system's answer returns through onRequestPermissionsResult to EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied, and both re-check and notify. The
 * rationalePermissionWasRequestedLocal flag gates shouldShowRequestPermissionRationale so that the
 * real system value is exposed only during this fragment's own checks.
 */
package cyvizo.worker.ui.base

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.data.location.ApplicationLocationManager.ILocationChangedAware
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.EasyPermissions

/**
 * A base class for the dialog fragment, which requires geolocation permissions.
 */
abstract class BaseGeolocationDialogFragment(
    @LayoutRes private val contentLayoutId: Int,
) : BaseDialogFragment(contentLayoutId), IBaseApplicationView, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, ILocationChangedAware {

    companion object {

        /**
         * Passed to every permission request; the callbacks below ignore the code they receive.
         */
        private const val GEOLOCATION_PERMISSION_REQUEST_CODE = 11222
        /**
         * On every SDK level this array holds fine and coarse location, the same pair as
         * minimalPermissions.
         */
        private val allPermissions: Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        private val minimalPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * The same selector feeds the grant check, the rationale check and the request, so all
         * three always work on one permission set.
         */
        fun getRequiredPermissions(full: Boolean): Array<String> {
            return when {
                full -> {
                    allPermissions
                }
                else -> minimalPermissions
            }
        }

        /**
         * Declared as an extension so companion helpers can call instance members; the dialog is
         * closed before the app leaves for the settings screen.
         */
        private fun BaseGeolocationDialogFragment.dismissAndOpenAppSettings(dialog: Dialog) {
            dialog.dismiss()
            openAppPermissionsSettings(requireActivity())
        }

        /**
         * The flag is cleared before the request, so the override below returns false and
         * EasyPermissions asks the system directly instead of showing its own rationale.
         */
        private fun BaseGeolocationDialogFragment.dismissAndRequestPermissions(full: Boolean, dialog: Dialog) {
            dialog.dismiss()
            rationalePermissionWasRequestedLocal = false

            EasyPermissions.requestPermissions(
                this,
                getString(R.string.json_errors_empty),
                GEOLOCATION_PERMISSION_REQUEST_CODE,
                *getRequiredPermissions(full)
            )
        }

        private fun BaseGeolocationDialogFragment.dismissAndOpenSettingsFromRationale(dialog: Dialog) {
            dialog.dismiss()
            openAppPermissionsSettings(requireActivity())
        }

        /**
         * Only closes the dialog; no request is made, so the stored permission status stays
         * unchanged.
         */
        private fun cancelDialog(dialog: Dialog) {
            dialog.cancel()
        }
    }

    /**
     * Remembers which set was last requested, so that the check after the system answer uses the
     * same set.
     */
    private var requestedGeolocationFull: Boolean = false
    /**
     * Injected lazily by Koin; it stores the enabled and permanently-denied markers.
     */
    private val preferences: AppPreferences by inject()

    /**
     * A flag which indicates, permission rationalePermissionWasRequestedLocal has been requested.
     */
    var rationalePermissionWasRequestedLocal: Boolean = false


    /**
     * Inflates without attaching; the container only supplies layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(contentLayoutId, container, false)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Checks, if the app has geolocation permissions.
     *
     * @return true, if the app has the permission.
     */
    open fun hasGeolocationPermissions(full: Boolean = false) = EasyPermissions.hasPermissions(requireContext(), *getRequiredPermissions(full)).apply {
        // apply returns the Boolean unchanged, so every positive check also notifies the
        // application and records the grant as a side effect.
        if (this) {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
            preferences.setGeoPermissionsEnabled()
        }
    }

    /**
     * Notifies the application of the current geolocation permissions status.
     */
    private fun notifyLocationPermissionsChanged() = when {
        // On a grant the application is notified twice, once inside hasGeolocationPermissions and
        // once here.
        hasGeolocationPermissions(requestedGeolocationFull) -> {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
        }
        else -> {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(false)
        }
    }


    /**
     * Checks, if the rationale should be displayed for this app
     *
     * @return true, if the rationale should be displayed for this app.
     */
    private fun shouldShowGeoLocationRationale(full: Boolean) = shouldShowRationale(this, getRequiredPermissions(full))

    /**
     * Requests geolocation permissions.
     */
    fun requestGeolocationPermissions(full: Boolean = false) {
        // Check whether the permissions have already been granted
        if (hasGeolocationPermissions(full)) {
            // hasGeolocationPermissions has already sent the same notification.
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
        } else {
            requestedGeolocationFull = full
            // Set before the rationale check, so the override returns the system's real answer for
            // it.
            rationalePermissionWasRequestedLocal = true
            if (shouldShowGeoLocationRationale(full)) {
                // Provide the user an explanation of why access to the location is needed.
                CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = getGeoLocationRationaleTitle(),
                    message = getGeoLocationRationaleDescription(),
                    positiveButton = CustomDialogCreator.ButtonData(getGeoLocationButtonText()) { dialog -> dismissAndRequestPermissions(full, dialog) },
                    negativeButton = getGeoLocationCancelButtonText()?.let { text ->
                        CustomDialogCreator.ButtonData(text) { dialog -> cancelDialog(dialog) }
                    }
                )
                // Reset after the dialog is shown, so that later rationale queries by
                // EasyPermissions see false.
                rationalePermissionWasRequestedLocal = false

            } else if (isAtLeastOnePermissionPermanentlyDenied(this, getRequiredPermissions(full), preferences)) {

                // With the default null text, the negative button is omitted, and blank text is
                // dropped as well.
                CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = getGeoLocationSettingsTitle(),
                    message = getGeoLocationSettingsDescription(),
                    positiveButton = CustomDialogCreator.ButtonData(getGeoLocationGotoSettingsPositiveButtonText()) { dialog -> dismissAndOpenAppSettings(dialog) },
                    negativeButton = getGeoLocationGotoSettingsNegativeButtonText()?.takeUnless { it.isBlank() }?.let { text ->
                        CustomDialogCreator.ButtonData(text) { dialog -> dismissAndOpenSettingsFromRationale(dialog) }
                    }
                )

            } else {
                // Request permission. It's possible this can be auto answered if device policy
                // sets the permission in a given state or the user denied the permission
                // previously and checked "Never ask again".
                rationalePermissionWasRequestedLocal = false
                // The flag has just been cleared, so this goes straight to the system prompt.
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.json_errors_empty),
                    GEOLOCATION_PERMISSION_REQUEST_CODE,
                    *getRequiredPermissions(full)
                )

            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        notifyLocationPermissionsChanged()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Set rationale requested flag
        rationalePermissionWasRequestedLocal = true
        // The flag is raised so this check sees the system value. After a denial, a false answer
        // means further prompts are suppressed, so it is stored as permanently denied; the check
        // always uses the minimal set.
        if (!shouldShowGeoLocationRationale(false)) {
            preferences.setGeoPermissionsPermanentlyDenied()
        }

        rationalePermissionWasRequestedLocal = false
        // The status is re-checked against the set that was actually requested.
        notifyLocationPermissionsChanged()
    }

    /**
     * Reports a rationale only while the rationale check has been requested by this fragment.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // For example, during requestPermissions the flag is false, so this returns false whatever
        // the system would report.
        return if (rationalePermissionWasRequestedLocal) {
            super.shouldShowRequestPermissionRationale(permission)
        } else {
            false
        }
    }


    /**
     * This and the following text getters are hooks that subclasses can override to customise the
     * dialogs.
     */
    open fun getGeoLocationButtonText(): String {
        return getString(R.string.bi_geolocation)
    }

    /**
     * Returning null leaves the settings dialog with only its positive button.
     */
    open fun getGeoLocationGotoSettingsNegativeButtonText(): String? {
        return null
    }

    open fun getGeoLocationGotoSettingsPositiveButtonText(): String {
        return getString(R.string.bi_go_to_settings)
    }

    open fun getGeoLocationSettingsTitle(): String {
        return getString(R.string.backgroundgeolocationpermission_failed_title_android)
    }

    open fun getGeoLocationSettingsDescription(): String {
        return getString(R.string.backgroundgeolocationpermission_failed_text_android)
    }

    open fun getGeoLocationRationaleDescription(): String {
        return getString(R.string.backgroundgeolocationpermission_rationale_text_android)
    }

    open fun getGeoLocationRationaleTitle(): String {
        return getString(R.string.backgroundgeolocationpermission_rationale_title_android)
    }

    /**
     * Returning null leaves the rationale dialog without a cancel button.
     */
    open fun getGeoLocationCancelButtonText(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        // Updates are received only between onStart and onStop.
        ApplicationLocationManager.addListener(this)
    }

    override fun onStop() {
        // The listener is removed before the superclass stops, so no update arrives during
        // teardown.
        ApplicationLocationManager.removeListener(this)
        super.onStop()
    }


    override fun onRationaleAccepted(requestCode: Int) {
        // Always requests the minimal set, because full defaults to false.
        requestGeolocationPermissions()
    }

    /**
     * Does nothing, so the recorded status stays as it was.
     */
    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onChanged(latLng: AppLatLng) {
        // Delegates to the open hook, so subclasses handle updates without overriding the listener
        // method.
        onGeoLocationChanged(latLng)
    }

    /**
     * No-op by default.
     */
    open fun onGeoLocationChanged(latLng: AppLatLng) = Unit
}
