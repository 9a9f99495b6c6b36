/*
 * Models the two ways an update can proceed as a sealed hierarchy, so callers must handle both
 * cases.
 */
package cyvizo.worker.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import cyvizo.worker.ui.base.BaseActivity
import java.lang.ref.WeakReference

sealed class UpdateState {
    /**
     * Holds everything a Play Core update needs: the manager, fetched info, update type, install
     * listener and launcher.
     */
    data class GMSUpdate(
        val updateManager: AppUpdateManager,
        val info: AppUpdateInfo,
        val updateType: Int,
        val listener: InstallStateUpdatedListener,
        val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) : UpdateState()

    /**
     * The fallback case keeps only the flexible flag and a weak activity reference, so the
     * activity is not held alive.
     */
    data class UnknownService(
        val isFlexibleUpdate: Boolean,
        val activity: WeakReference<BaseActivity?>
    ) : UpdateState()
}
