/*
 * Gives activities a shared base that applies the stored day/night choice to the window bars and
 * AppCompat, relays permission results to visible geolocation fragments, and drives in-app
 * updates. Update checks go through the injected IAppUpdate with a weak reference to this
 * activity. A DOWNLOADED status on appInstallProgressListener leads to a restart snackbar, and
 * appUpdateResultLauncher reports update-flow results that are not OK. Update offers from push
 * data show a dialog that links to the store.
 */
package cyvizo.worker.ui.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.lang.ref.WeakReference
import timber.log.Timber
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.fcm.data.mindbox.MindboxUpdateData
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.goToMarket
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.toHtml
import cyvizo.worker.utils.update.GoogleUpdate
import cyvizo.worker.utils.update.IAppUpdate
import cyvizo.worker.utils.update.UpdateUtils
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {
    private val appUpdate: IAppUpdate by inject()
    private val preferences: AppPreferences by inject()

    /**
     * Logs download progress on every state change, and once the status is DOWNLOADED it offers
     * the restart snackbar.
     */
    val appInstallProgressListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Timber.d("TAG: \"AppUpdate\" Update is downloaded")
            // If GoogleUpdate holds no manager, the finished download is only logged.
            GoogleUpdate.gmsUpdateManager?.let { popupSnackbarForCompleteUpdate(it) }
        } else {
            Timber.d("TAG: \"AppUpdate\" Update ${state.bytesDownloaded()} in ${state.totalBytesToDownload()} loaded")
        }
    }
    /**
     * Registering in a property initializer happens during construction, before the activity is
     * started, as the Activity Result API requires.
     */
    val appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        val resultCode = result.resultCode
        // Any code other than RESULT_OK, including a user cancel, is logged and sent to Firebase
        // as an exception.
        if (resultCode != Activity.RESULT_OK) {
            val message = "TAG: \"AppUpdate\" Update flow failed! Result code: $resultCode"
            val exception = Exception(message)
            Timber.d(message)
            exception.reportToFirebase()
        }
    }

    fun checkUpdateAvailability() {
        // The weak reference lets the update checker reach this activity without keeping it alive
        // after it is destroyed.
        val activity = this
        appUpdate.checkUpdateAvailability(WeakReference(activity))
    }

    fun checkUpdateFromMinxboxAndShow(data: MindboxUpdateData) {
        // Nothing is shown when UpdateUtils rejects the push data.
        if (UpdateUtils.shouldShowUpdateFromPush(data)) {
            CustomDialogCreator.makeDialog(
                this,
                data.title ?: getString(R.string.title_update),
                (data.description?.toHtml() ?: getString(R.string.update_message_default)).toString(),
                CustomDialogCreator.ButtonData(getString(R.string.close_update)) {
                    it.dismiss()
                },
                CustomDialogCreator.ButtonData(
                    getString(R.string.go_to_play_market),
                ) {
                    it.dismiss()
                    goToMarket()
                }
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bar colours follow the NightModeUtils result, while the default night mode below follows
        // the stored DayNightMode, so the two come from separate reads of the same preferences.
        val isNightModeEnabled = NightModeUtils.getNightMode(preferences)
        window.statusBarColor = if (isNightModeEnabled) Color.BLACK else Color.WHITE
        window.navigationBarColor = if (isNightModeEnabled) Color.BLACK else Color.WHITE

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // A light status-bar appearance means dark icons, so it is turned off on the black night
        // bar.
        insetsController.isAppearanceLightStatusBars = !isNightModeEnabled

        // setDefaultNightMode is process-wide, so this choice affects every AppCompat activity,
        // not just this one.
        when (preferences.getDayNightMode()) {
            AppPreferences.DayNightMode.NIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            AppPreferences.DayNightMode.DAY -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            AppPreferences.DayNightMode.AUTO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only visible BaseGeolocationFragment instances receive the forwarded result, and hidden
        // ones and other fragment types are skipped.
        val fragmentsList = supportFragmentManager.fragments
        for (fragment in fragmentsList) {
            if (fragment is BaseGeolocationFragment) {
                if (!fragment.isHidden) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    /**
     * The indefinite snackbar stays on screen until its action is used, and the action asks the
     * AppUpdateManager to install the downloaded update.
     */
    fun popupSnackbarForCompleteUpdate(updateManager: AppUpdateManager) {

        with(
            Snackbar.make(
                findViewById<View>(android.R.id.content),
                getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
        ) {
            val buttonText = context.getString(R.string.update_restart)

            setAction(buttonText) {
                updateManager.completeUpdate()
            }

            val themeColor = context.getContextCompatColor(R.color.colorPrimaryDark)

            setActionTextColor(themeColor)

            show()
        }
    }
}
