/*
 * Handles a forced logout: clears the stored token through the credentials provider, then
 * broadcasts the home screen's logout intent within the app process.
 */
package cyvizo.worker

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.ui.home.HomeActivity

class GlobalLogoutCatcher(
    private val appContext: Context,
    private val credentialProvider: ICredentialsProvider,
) {

    fun catch() {
        credentialProvider.clearToken()
        // The broadcast is launched on the application-wide scope with the Main dispatcher, so it
        // is queued rather than sent inline, and the token is already cleared when it goes out.
        TheApplication.instance.applicationScope.launch(Dispatchers.Main) {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(HomeActivity.logoutIntent())
        }
    }
}
