/*
 * Asks for location permissions from a fragment, keeps the application and stored preferences
 * informed of the result, and forwards location updates to subclasses.
 * requestGeolocationPermissions takes one of three paths: a custom rationale dialog whose button
 * leads to requestPermissionsAfterRationale, a settings dialog when a permission counts as
 * permanently denied, or a direct EasyPermissions request. System results come back through
 * onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied, and both report
 * through notifyLocationPermissionsChanged. The rationalePermissionWasRequestedLocal flag is
 * shared by these steps and decides what shouldShowRequestPermissionRationale answers. Location
 * updates arrive only between onStart and onStop.
 */
package cyvizo.worker.ui.base

import android.Manifest
import android.app.Dialog
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import org.koin.android.ext.android.inject
import com.afollestad.materialdialogs.callbacks.onDismiss
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks
import pub.devrel.easypermissions.PermissionRequest

abstract class BaseGeolocationFragment(
    contentLayoutId: Int
) : BaseFragment(contentLayoutId),
    PermissionCallbacks,
    RationaleCallbacks,
    IBaseApplicationView,
    ApplicationLocationManager.ILocationChangedAware
{

    private val preferences: AppPreferences by inject()

    // Remembers which permission set the latest request asked for, so
    // notifyLocationPermissionsChanged checks that same set. It stays false until a request is
    // actually issued.
    private var requestedGeolocationFull = false

    // The answer depends on rationalePermissionWasRequestedLocal, because the overridden
    // shouldShowRequestPermissionRationale reports false while it is lowered. Callers in this
    // class raise the flag before calling this and lower it afterwards.
    private fun shouldShowGeoLocationRationale(isFull: Boolean): Boolean =
        shouldShowRationale(this, getRequiredPermissions(isFull))

    /** помечает что ранее требовали рационал.  поможет при следующем вызове shouldShowRationale */
    private var rationalePermissionWasRequestedLocal = false

    //
    // Public overridable
    //

    open fun getGeoLocationRationaleTitle() =
        getString(R.string.geolocation_rationale_title)

    open fun getGeoLocationRationaleDescription() =
        getString(R.string.geolocation_rationale_message)

    open fun getGeoLocationButtonText() =
        getString(R.string.geolocation_allow_geolocation_access)

    // Null by default, so the rationale dialog gets no cancel button unless a subclass returns
    // text.
    open fun getGeoLocationCancelButtonText() : String? =
        null

    open fun getGeoLocationGotoSettingsPositiveButtonText() =
        getString(R.string.geolocation_open_settings)

    // Null by default. A null or blank value leaves the settings dialog with only the button that
    // opens the settings.
    open fun getGeoLocationGotoSettingsNegativeButtonText() : String? =
        null

    open fun getGeoLocationSettingsTitle(): String =
        getString(R.string.geolocation_settings_title)

    open fun getGeoLocationSettingsDescription(): String =
        getString(R.string.geolocation_settings_description)

    //
    // Public
    //

    open fun hasGeolocationPermissions(isFull: Boolean = false) : Boolean {
        val hasPermissions = EasyPermissions.hasPermissions(
            requireContext(),
            *getRequiredPermissions(isFull)
        )
        // This is not a pure check. Whenever the permissions are held, it also tells the
        // application they are on and stores that in preferences, so every positive call repeats
        // those side effects.
        if (hasPermissions) {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
            preferences.setGeoPermissionsEnabled()
        }
        return hasPermissions
    }

    fun requestGeolocationPermissions(isFull: Boolean = false) {
        // Returns silently when the fragment is not attached, since the requireContext and
        // requireActivity calls below would throw.
        if (!isAdded)
            return
        if (hasGeolocationPermissions(isFull)) {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
            return
        }
        // Recorded before any dialog or request, so the result callbacks check the same set.
        requestedGeolocationFull = isFull
        // Raised so the rationale check below sees the real system answer instead of the forced
        // false.
        rationalePermissionWasRequestedLocal = true
        if (shouldShowGeoLocationRationale(isFull)) {
            // Dialog.cancel also dismisses the dialog, so the onDismiss handler below runs for
            // this button too.
            val cancelText = getGeoLocationCancelButtonText()?.let {
                CustomDialogCreator.ButtonData(text = it, onClick = { dialog -> dialog.cancel() })
            }
            // subclasses are notified whenever the rationale dialog closes
            CustomDialogCreator.makeDialog(
                    requireContext(),
                    getGeoLocationRationaleTitle(),
                    getGeoLocationRationaleDescription(),
                    CustomDialogCreator.ButtonData(
                        text = getGeoLocationButtonText(),
                        onClick = { dialog ->
                            requestPermissionsAfterRationale(this, isFull, dialog)
                        }
                    ),
                    cancelText
                ).onDismiss {
                onDialogGeoPermissionsDismissed()
            }
            // Lowered as soon as the dialog is shown, not when it closes, so other rationale
            // checks answer false again. requestPermissionsAfterRationale also lowers it before
            // requesting.
            rationalePermissionWasRequestedLocal = false
        } else {
            // Tell: Permission was permanently denied
            if (isAtLeastOnePermissionPermanentlyDenied(
                    this,
                    getRequiredPermissions(isFull),
                    preferences
                )
            ) {
                // Only non-blank text adds a second button. Like the positive button, it cancels
                // the dialog and opens the app's permission settings.
                val negativeButtonData = getGeoLocationGotoSettingsNegativeButtonText().let {
                    if (!it.isNullOrBlank())
                        CustomDialogCreator.ButtonData(text = it, onClick = { dialog ->
                            dialog.cancel()
                            openAppPermissionsSettings(requireActivity())
                        })
                    else
                        null
                }
                CustomDialogCreator.makeDialog(
                    requireContext(),
                    getGeoLocationSettingsTitle(),
                    getGeoLocationSettingsDescription(),
                    CustomDialogCreator.ButtonData(
                        text = getGeoLocationGotoSettingsPositiveButtonText(),
                        onClick = { dialog ->
                            dialog.cancel()
                            openAppPermissionsSettings(requireActivity())
                        }
                    ),
                    negativeButtonData
                )
            } else {
                // Lowered before the request, so the overridden rationale check answers false
                // while EasyPermissions handles it and no second rationale appears before the
                // system prompt.
                rationalePermissionWasRequestedLocal = false
                EasyPermissions.requestPermissions(
                    this,
                    "Разрешите доступ приложению к геолокации\nДоступ нужен, чтобы подбирать подработки рядом с вами и чтобы отмечать вас на месте работы.",
                    GEOLOCATION_PERMISSION_REQUEST_CODE,
                    *getRequiredPermissions(isFull)
                )
            }
        }
    }

    //
    // Overridable
    //

    /** Диалог закрылся. Если нажата по кнопке отменить -- permission не был запрошен. */
    open fun onDialogGeoPermissionsDismissed() {}
    open fun onGeoLocationChanged(latLng: AppLatLng) {}

    //
    // Internal
    //

    private fun notifyLocationPermissionsChanged() {
        // Reports true only while the requested permissions are held, otherwise false.
        if (hasGeolocationPermissions(requestedGeolocationFull)) {
            // For example, after both permissions are granted, the check above has already sent
            // true once, so the application receives true twice. After a denial it receives false
            // once.
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
        } else {
            TheApplication.instance.onGeoLocationPermissionsStatusChanged(false)
        }
    }

    //
    // Own method overrides
    //

    override fun onChanged(latLng: AppLatLng) {
        // Forwarded from ApplicationLocationManager, which holds this fragment as a listener only
        // while it is started.
        onGeoLocationChanged(latLng)
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // Gives the system answer only while the flag is raised. At all other times it reports
        // false, including during the requests issued right after the flag is lowered.
        return if (rationalePermissionWasRequestedLocal)
            super.shouldShowRequestPermissionRationale(permission)
        else
            false
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions matches the result to this fragment's callbacks, which leads to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Preferences mark the permission as enabled only when both fine and coarse location
        // appear in the granted list. A grant of coarse alone skips this step but still reaches
        // the notification below.
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            preferences.setGeoPermissionsEnabled()
        }
        notifyLocationPermissionsChanged()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Raises the flag only for this check, so it reflects the system state after the denial.
        // If no rationale would be shown any more, the denial is stored as permanent. The check
        // always uses the minimal set, whatever requestedGeolocationFull holds.
        rationalePermissionWasRequestedLocal = true
        if (!shouldShowGeoLocationRationale(false)) {
            preferences.setGeoPermissionsPermanentlyDenied()
        }
        rationalePermissionWasRequestedLocal = false
        notifyLocationPermissionsChanged()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so onChanged is delivered only while the fragment
        // is started.
        ApplicationLocationManager.addListener(this)
    }

    override fun onStop() {
        // Removed before super.onStop, so no update arrives while the fragment is stopping.
        ApplicationLocationManager.removeListener(this)
        super.onStop()
    }

    companion object {

        /**
         * Shared by both request paths in this class. The granted and denied callbacks do not
         * check it.
         */
        private const val GEOLOCATION_PERMISSION_REQUEST_CODE = 11222

        /**
         * Both branches yield the same two permissions as minimalPermissions, so isFull does not
         * change what is requested or checked.
         */
        private val allPermissions =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            else
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)

        private val minimalPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * A true isFull picks allPermissions, otherwise minimalPermissions. For example, a default
         * call to hasGeolocationPermissions() checks minimalPermissions.
         */
        private fun getRequiredPermissions(isFull: Boolean): Array<String> =
            if (isFull) allPermissions else minimalPermissions

        private fun requestPermissionsAfterRationale(fragment: BaseGeolocationFragment, isFull: Boolean, dialog: Dialog) {
            // runCatching swallows any throwable, for example from requireActivity once the
            // fragment is detached. A tap on the dialog button therefore never crashes, and the
            // request is then silently skipped.
            kotlin.runCatching {
                dialog.dismiss()
                // Lowered before requesting, so EasyPermissions does not show its own rationale
                // after the custom dialog already has.
                fragment.rationalePermissionWasRequestedLocal = false
                val activity = fragment.requireActivity()
                // A copy of the shared companion array is spread into the builder rather than the
                // array itself.
                val permissions = getRequiredPermissions(isFull).copyOf()
                val okText = activity.getString(android.R.string.ok)
                val cancelText = activity.getString(android.R.string.cancel)
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(fragment, GEOLOCATION_PERMISSION_REQUEST_CODE, *permissions)
                        .setRationale("Разрешите доступ приложению к геолокации\nДоступ нужен, чтобы подбирать подработки рядом с вами и чтобы отмечать вас на месте работы.")
                        .setPositiveButtonText(okText)
                        .setNegativeButtonText(cancelText)
                        .setTheme(-1)
                        .build()
                )
            }
        }
    }
}
