/*
 * Checks for an app update through Play's in-app update API and starts either the update flow or a
 * fallback dialog. checkGMSUpdate builds a manager from the activity and asks it for
 * AppUpdateInfo. On the main thread it then either finishes an already downloaded update with a
 * snackbar or, for an available or in-progress update, hands a GMSUpdate state to
 * onUpdateAvailable. checkDefaultUpdate sends an UnknownService state there instead. The manager
 * is kept in gmsUpdateManager, which the callbacks share and each new check replaces.
 */
package cyvizo.worker.utils.update

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import java.lang.ref.WeakReference
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.SUPPORT_PHONE_NUMBER
import cyvizo.worker.data.core.exception.UpdateCheckException
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.update.UpdateState
import cyvizo.worker.utils.extensions.goToMarket
import cyvizo.worker.utils.extensions.reportToFirebase

object GoogleUpdate {
    /**
     * Replaced on every checkGMSUpdate call, and set to null if the activity is already gone. The
     * success callback reads this field when it runs, not the manager the check started with, so a
     * newer check can swap it in between.
     */
    var gmsUpdateManager: AppUpdateManager? = null

    // Builds the manager for each check; a test hands in its own (e.g. Play's FakeAppUpdateManager).
    var updateManagerFactory: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create

    /**
     * Shows the fallback dialog only when a critical update is needed and the stored dialog date
     * is before today. onUpdateAvailable stamps that date, so a second call on the same day does
     * nothing.
     */
    fun checkDefaultUpdate(
        activity: WeakReference<BaseActivity?>,
        preferences: AppPreferences
    ) {
        val needCheckUpdate = UpdateUtils.isImmediateUpdateGms()
        val isFlexibleUpdate = UpdateUtils.isFlexibleUpdate(preferences)

        if (needCheckUpdate && isFlexibleUpdate) {
            UpdateState.UnknownService(
                isFlexibleUpdate = true,
                activity = activity
            ).onUpdateAvailable(preferences)
        }
    }

    fun checkGMSUpdate(
        activity: WeakReference<BaseActivity?>,
        preferences: AppPreferences
    ) {
        val context: Context? = activity.get()
        // A collected activity leaves no manager, so no task is created and neither listener below
        // is attached.
        gmsUpdateManager = if (context != null) {
            updateManagerFactory(context)
        } else {
            null
        }

        var task: Task<AppUpdateInfo>? = null
        val updateManager = gmsUpdateManager
        if (updateManager != null) {
            task = updateManager.appUpdateInfo
        }

        // Failures are only reported; no dialog or retry follows.
        task?.addOnFailureListener { e -> UpdateCheckException(e).reportToFirebase() }
        // Runs on the main thread because the branches below show UI and start flows on the
        // activity.
        task?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { installState ->
            Timber.i(
                "TAG: \"AppUpdate\" installStatus = " + installState.installStatus() +
                    " updateAvailability = " + installState.updateAvailability()
            )

            // 11: update downloaded, waiting for restart
            if (installState.installStatus() == 11) {
                activity.get()?.let { activity ->
                    val manager = gmsUpdateManager
                    if (manager != null) {
                        // Once the download is done, the progress listener is dropped so it stops
                        // receiving install states, and the user is then offered the restart.
                        val progressListener = activity.appInstallProgressListener
                        manager.unregisterListener(progressListener)
                    }

                    val completeManager = gmsUpdateManager
                    if (completeManager != null) {
                        activity.popupSnackbarForCompleteUpdate(completeManager)
                    }
                }
            } else {
                when (installState.updateAvailability()) {
                    // 3: developer-triggered update in progress
                    3 -> {
                        val needCheckUpdate = UpdateUtils.isImmediateUpdateGms()
                        val isFlexibleUpdate = UpdateUtils.isFlexibleUpdate(preferences)

                        // Resumes when a critical update is needed, or otherwise when the last
                        // dialog date is before today. For example, a non-critical update whose
                        // dialog was last shown before today resumes with type 0.
                        if (needCheckUpdate || isFlexibleUpdate) {
                            activity.get()?.let { activity ->
                                gmsUpdateManager?.let { gmsUpdateManager ->
                                    UpdateState.GMSUpdate(
                                        updateManager = gmsUpdateManager,
                                        info = installState,
                                        updateType = if (needCheckUpdate) 1 else 0,
                                        listener = activity.appInstallProgressListener,
                                        activityResultLauncher = activity.appUpdateResultLauncher
                                    ).onUpdateAvailable(preferences)
                                }
                            }
                        }
                    }

                    // 2: update available
                    2 -> {
                        // Availability is tested with the chosen type and false, but the flow is
                        // launched later with the chosen type and true.
                        val isUpdateAvailable = installState.isUpdateTypeAllowed(
                            AppUpdateOptions.newBuilder(
                                if (UpdateUtils.isImmediateUpdateGms()) 1 else 0
                            ).setAllowAssetPackDeletion(false).build()
                        )

                        // Uses the same gate as the in-progress case; when the type isn't allowed,
                        // nothing happens.
                        if (isUpdateAvailable) {
                            val needCheckUpdate = UpdateUtils.isImmediateUpdateGms()
                            val isFlexibleUpdate = UpdateUtils.isFlexibleUpdate(preferences)

                            if (needCheckUpdate || isFlexibleUpdate) {
                                activity.get()?.let { activity ->
                                    gmsUpdateManager?.let { gmsUpdateManager ->
                                        UpdateState.GMSUpdate(
                                            updateManager = gmsUpdateManager,
                                            info = installState,
                                            updateType = if (needCheckUpdate) 1 else 0,
                                            listener = activity.appInstallProgressListener,
                                            activityResultLauncher = activity.appUpdateResultLauncher
                                        ).onUpdateAvailable(preferences)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stamps the dialog date first, whichever branch runs. isFlexibleUpdate therefore turns false
     * afterwards, even if the activity is gone and nothing is shown.
     */
    private fun UpdateState.onUpdateAvailable(preferences: AppPreferences) {
        preferences.setLastDateUpdateDialog()
        when (this) {
            is UpdateState.UnknownService -> {
                activity.get()?.let { activity ->
                    val context = activity.baseContext
                    // The first action opens the store and the second dials the support number;
                    // isFlexibleUpdate is passed through to the dialog.
                    CustomDialogCreator.makeUpdateDialog(
                        context,
                        activity,
                        context.getString(R.string.update_services_error),
                        { activity.goToMarket() },
                        context.getString(R.string.update_services_skip),
                        {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$SUPPORT_PHONE_NUMBER")
                            activity.startActivity(intent, null)
                        },
                        isFlexibleUpdate
                    )
                }
            }

            is UpdateState.GMSUpdate -> {
                // Registered before the flow starts so install progress reaches the activity;
                // checkGMSUpdate unregisters it once it sees install status 11.
                updateManager.registerListener(listener)

                val options = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build()
                // Play starts the flow at most once per info object.
                updateManager.startUpdateFlowForResult(info, activityResultLauncher, options)
            }
        }
    }
}
