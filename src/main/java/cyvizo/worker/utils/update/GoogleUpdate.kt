package cyvizo.worker.utils.update

import timber.log.Timber
import L1.m_2
import S0.t_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.internal.measurement.F2_2
import com.google.android.gms.tasks.zzw
import java.lang.ref.WeakReference
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.data.core.exception.UpdateCheckException
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.update.UpdateState
import cyvizo.worker.utils.extensions.goToMarket
import cyvizo.worker.utils.extensions.reportToFirebase
import util.a_2
import util.b_2
import util.c
import util.f
import util.h_2
import util.l_2
import util.n_2
import s2.p_2

/**
 * Holds one update manager for all checks; each checkGMSUpdate call replaces it.
 */
object GoogleUpdate {
    var gmsUpdateManager: b_2? = null

    /**
     * Offers the store dialog only when a critical update is required and no update dialog has
     * been shown yet today.
     */
    fun checkDefaultUpdate(
        activity: WeakReference<BaseActivity?>,
        preferences: AppPreferences
    ) {
        val needCheckUpdate = UpdateUtils.isImmediateUpdateGms()
        val isFlexibleUpdate = UpdateUtils.isFlexibleUpdate(preferences)

        // Both conditions must hold here, unlike the availability paths below, where either one is
        // enough.
        if (needCheckUpdate && isFlexibleUpdate) {
            UpdateState.UnknownService(
                isFlexibleUpdate = true,
                activity = activity
            ).onUpdateAvailable(preferences)
        }
    }

    /**
     * Requests update info for this package and, depending on the result, either finishes a
     * downloaded update or offers one.
     */
    fun checkGMSUpdate(
        activity: WeakReference<BaseActivity?>,
        preferences: AppPreferences
    ) {
        val context: Context? = activity.get()
        // Lazily builds the shared update component and takes the update manager from it
        gmsUpdateManager = if (context != null) {
            // Locks on the class and re-checks inside the lock so that concurrent callers build
            // c.a only once and all share it.
            val component: t_2 = synchronized(c::class.java) {
                if (c.a == null) {
                    val builder = F2_2()
                    // Prefers the application context so the cached component does not keep the
                    // activity alive.
                    builder.b = T.b_2(context.applicationContext ?: context)
                    c.a = builder.w()
                }
                c.a
            }
            (component.g as s2.c).zza() as b_2
        } else {
            null
        }

        // Stays null when the activity is gone, so no listeners are attached and nothing is shown.
        var task: zzw<a_2>? = null
        val updateManager = gmsUpdateManager
        if (updateManager != null) {
            val managerImpl = updateManager as f
            val packageName = managerImpl.c.packageName
            val updateService = managerImpl.a
            val serviceBinder: p_2? = updateService.a
            // Without a service binder, nothing is posted; the task is built from error code -9
            // instead.
            if (serviceBinder == null) {
                l_2.e.b("onError(%d)", -9)
                task = L1.n_2.d(com.google.android.gms.common.api.n_2(-9, 1))
            } else {
                l_2.e.d("requestUpdateInfo(%s)", packageName)
                val taskSource = L1.l_2<a_2>()
                val request = h_2(updateService, taskSource, packageName, taskSource)
                // The request is posted rather than run inline, and its result arrives through
                // taskSource.
                serviceBinder.a().post(h_2(serviceBinder, taskSource, taskSource, request, 2))
                task = taskSource.a
            }
        }

        // Failures are only reported and are never rethrown to the caller.
        task?.n { e -> UpdateCheckException(e).reportToFirebase() }
        task?.d(m_2.a) { installState ->
            Timber.i(
                "TAG: \"AppUpdate\" installStatus = " + installState.b +
                    " updateAvailability = " + installState.a
            )

            // 11: update downloaded, waiting for restart
            if (installState.b == 11) {
                // If the activity is gone, the listener stays registered and no snackbar is shown.
                activity.get()?.let { activity ->
                    val manager = gmsUpdateManager
                    if (manager != null) {
                        val progressListener = activity.appInstallProgressListener
                        val managerImpl = manager as f
                        // Takes the manager lock and then the registry lock, the same order used
                        // for registration, so the two paths cannot deadlock.
                        synchronized(managerImpl) {
                            val registry = managerImpl.b
                            synchronized(registry) {
                                registry.a.d("unregisterListener")
                                // Throws if the activity has no progress listener.
                                if (progressListener == null) {
                                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                                }
                                registry.d.remove(progressListener)
                                registry.a()
                            }
                        }
                    }

                    // Reads the field again because a later check may have replaced or cleared it.
                    val completeManager = gmsUpdateManager
                    if (completeManager != null) {
                        activity.popupSnackbarForCompleteUpdate(completeManager)
                    }
                }
            } else {
                when (installState.a) {
                    // 3: developer-triggered update in progress
                    3 -> {
                        val needCheckUpdate = UpdateUtils.isImmediateUpdateGms()
                        val isFlexibleUpdate = UpdateUtils.isFlexibleUpdate(preferences)

                        // A critical update wins: the type is 1 when one is required and 0
                        // otherwise.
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
                        // Both required options (appUpdateType, allowAssetPackDeletion) are set
                        val optionFlags = ((0 or 1) or 2).toByte()
                        if (optionFlags.toInt() != 3) {
                            val missing = StringBuilder()
                            if ((optionFlags.toInt() and 1) == 0) {
                                missing.append(" appUpdateType")
                            }
                            if ((optionFlags.toInt() and 2) == 0) {
                                missing.append(" allowAssetPackDeletion")
                            }
                            throw IllegalStateException("Missing required properties:" + missing.toString())
                        }
                        // Availability is tested with type 1 and false, but the flow is launched
                        // later with the chosen type and true.
                        val isUpdateAvailable = installState.a(n_2(1, false)) != null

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

    private fun UpdateState.onUpdateAvailable(preferences: AppPreferences) {
        // Recorded before the type check, so the daily gate moves even when no dialog or flow is
        // shown.
        preferences.setLastDateUpdateDialog()
        when (this) {
            is UpdateState.UnknownService -> {
                activity.get()?.let { activity ->
                    val context = activity.baseContext
                    // The second action opens the dialer instead of just closing the dialog.
                    CustomDialogCreator.makeUpdateDialog(
                        context,
                        activity,
                        context.getString(R.string.update_services_error),
                        { activity.goToMarket() },
                        context.getString(R.string.update_services_skip),
                        {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:88005550100")
                            context.startActivity(intent, null)
                        },
                        isFlexibleUpdate
                    )
                }
            }

            is UpdateState.GMSUpdate -> {
                // Registered before the flow is launched so that download progress reaches the
                // activity; a null listener throws.
                val progressListener = listener
                val managerImpl = updateManager as f
                synchronized(managerImpl) {
                    val registry = managerImpl.b
                    synchronized(registry) {
                        registry.a.d("registerListener")
                        if (progressListener == null) {
                            throw NullPointerException("Registered Play Core listener should not be null.")
                        }
                        registry.d.add(progressListener)
                        registry.a()
                    }
                }

                val updateInfo = info
                val resultLauncher = activityResultLauncher
                val type = updateType
                // Both required options (appUpdateType, allowAssetPackDeletion) are set
                val optionFlags = (((0 or 1) or 2) or 2).toByte()
                if (optionFlags.toInt() != 3) {
                    val missing = StringBuilder()
                    if ((optionFlags.toInt() and 1) == 0) {
                        missing.append(" appUpdateType")
                    }
                    if ((optionFlags.toInt() and 2) == 0) {
                        missing.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                val options = n_2(type, true)
                // Setting j before launching means each info object starts the update flow at most
                // once.
                if (updateInfo != null && resultLauncher != null && updateInfo.a(options) != null && !updateInfo.j) {
                    updateInfo.j = true
                    val intentSender = updateInfo.a(options).intentSender
                    resultLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                }
            }
        }
    }
}
