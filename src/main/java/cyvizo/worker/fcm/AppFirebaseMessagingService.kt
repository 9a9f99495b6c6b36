/*
 * Receives FCM messages and token refreshes and passes them to Mindbox and to the notification
 * code. A message is handled only when its data has a "uniqueKey". In that case, delivery is
 * reported to Mindbox on an IO coroutine in the application scope. The notification itself is
 * built on the calling thread from the title, message, clickUrl and payload fields. A new token
 * goes to Mindbox at once. Two separate coroutines then save it to preferences and, if the app has
 * a device UUID but Mindbox is not yet initialized, start Mindbox initialization through the
 * repository.
 */
package cyvizo.worker.fcm

import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.domain.repository.IFCMRepository
import cyvizo.worker.fcm.data.mindbox.MindboxData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppFirebaseMessagingService: FirebaseMessagingService(), KoinComponent {

    private val fcmRepository: IFCMRepository by inject()
    private val preferences: AppPreferences by inject()

    /**
     * A missing title falls back to the app name and missing text to a fixed string. A null or
     * blank clickUrl gives null click data, so the notifier gets no Mindbox data.
     */
    private fun parseMindboxPush(message: RemoteMessage, uniqueKey: String, payload: String?) {
        val title = message.data["title"] ?: getString(R.string.app_name)
        val text = message.data["message"] ?: "Новое уведомление"
        val clickUrl = message.data["clickUrl"]

        val data = if (clickUrl.isNullOrBlank()) {
            null
        } else {
            MindboxData.parse(clickUrl, uniqueKey, payload)
        }

        AppNotificator.instance.notifyMinboxPush(
            title = title,
            text = text,
            mindboxData = data,
            context = applicationContext
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val uniqueKey = message.data["uniqueKey"]
        Timber.d("Message received FCM")
        uniqueKey?.let {
            TheApplication.instance.applicationScope.launch (Dispatchers.IO) {
                // Delivery reporting must never crash the push handling
                try {
                    Mindbox.onPushReceived(TheApplication.instance, uniqueKey)
                } catch (e: Throwable) {
                }
            }
            // This does not wait for the launched delivery report, so the notification can appear
            // before or after it finishes.
            parseMindboxPush(message, uniqueKey, message.data["payload"])
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("FIREBASE_TOKEN: $token")
        val app = TheApplication.instance
        Mindbox.updateFmsToken(TheApplication.instance, token)

        // The two coroutines run independently, so the token can be saved before or after
        // initialization starts.
        app.applicationScope.launch(Dispatchers.IO) {
            if (app.deviceUUID != null && app.mindboxInitialized.not()) {
                fcmRepository.initializeMindbox(token)
            }
        }

        TheApplication.instance.applicationScope.launch(Dispatchers.IO){
            preferences.setFcmData(token)
        }
    }
}
