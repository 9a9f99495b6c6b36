/*
 * Loads the user's documents (and the profile, if none is held) into UserDataHolder, and
 * separately fetches the Firebase messaging token into AppPreferences when the mobile services
 * state is GMS. Each load runs as a coroutine in the application scope on the main dispatcher. If
 * a load fails, its own Handler posts a retry after COMMON_DELAY_IN_MILLIS. Each success sets a
 * flag, and stopService stops the service only when both flags are set. When the service is
 * unbound, onUnbind drops pending retries, cancels both jobs and stops the service.
 */
package cyvizo.worker

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.utils.MobileServicesState
import cyvizo.worker.utils.extensions.reportToFirebase
import org.koin.android.ext.android.inject

class StartDataLoaderService : Service() {
    /**
     * Holds the current document and profile load; it is cancelled before each relaunch, so only
     * the latest attempt keeps running.
     */
    private var job: Job? = null
    private var fcmJob: Job? = null
    /**
     * These two flags are read together by stopService and written only inside main-dispatcher
     * coroutines, so they are not updated concurrently.
     */
    private var documentsLoaded = false
    private var fcmTokenLoaded = false

    private val documentsRepository: IDocumentsRepository by inject()
    private val profileRepository: IUserProfileRepository by inject()

    /**
     * A Handler built with no Looper uses the constructing thread's Looper; services are
     * constructed on the main thread, so retries run there.
     */
    private val restartHandler = Handler()
    private val restartFCMHandler = Handler()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    private val userDataHolder: UserDataHolder by inject()
    private val preferences: AppPreferences by inject()

    /**
     * The binder exposes no methods, so binding only keeps the service alive until onUnbind runs
     * its teardown.
     */
    class DocumentsLoaderServiceBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return DocumentsLoaderServiceBinder()
    }

    /**
     * Both loads begin when the service is created, so they do not depend on onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        loadUserAndDocuments()
        loadFcmToken()
    }

    private fun loadUserAndDocuments() {
        job?.cancel()

        // On failure the load is retried after a delay
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            throwable.reportToFirebase()
            // The retry calls loadUserAndDocuments again, which cancels the failed job before
            // launching a new one.
            restartHandler.postDelayed({ loadUserAndDocuments() }, COMMON_DELAY_IN_MILLIS)
        }

        job = TheApplication.instance.applicationScope.launch(context = Dispatchers.Main.immediate + handler) {
            userDataHolder.setUserDocuments(documentsRepository.getDocuments().data)
            // The profile is requested only when none is held, so a profile that is already loaded
            // is not overwritten.
            if (!userDataHolder.hasProfile()) {
                userDataHolder.setUserProfile(profileRepository.getProfile())
            }
            // This drops any restart that is still queued, so a success is not followed by a
            // redundant reload.
            restartHandler.removeCallbacksAndMessages(null)
            documentsLoaded = true
            stopService()
        }
    }

    private fun loadFcmToken() {
        // The token is requested only on GMS; in any other state fcmTokenLoaded stays false.
        if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
            val handler = CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
                throwable.reportToFirebase()
                restartFCMHandler.postDelayed({ loadFcmToken() }, COMMON_DELAY_IN_MILLIS)
            }
            fcmJob?.cancel()

            // Task failures reach the failure listener, while the coroutine handler covers
            // exceptions thrown while saving the token.
            FirebaseMessaging.getInstance().token
                .addOnFailureListener { throwable ->
                    Timber.e(throwable)
                    throwable.reportToFirebase()
                    restartFCMHandler.postDelayed({ loadFcmToken() }, COMMON_DELAY_IN_MILLIS)
                }
                .addOnSuccessListener {
                    fcmJob = TheApplication.instance.applicationScope.launch(context = Dispatchers.Main.immediate + handler) {
                        preferences.setFcmData(it!!)
                        restartFCMHandler.removeCallbacksAndMessages(null)
                        fcmTokenLoaded = true
                        stopService()
                    }
                }
        }
    }

    // The service stops itself only once both the documents and the FCM token are loaded
    private fun stopService() {
        if (documentsLoaded && fcmTokenLoaded) {
            stopSelf()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Pending document and token retries are dropped before the service stops.
        restartHandler.removeCallbacksAndMessages(null)
        job?.cancel()
        restartFCMHandler.removeCallbacksAndMessages(null)
        fcmJob?.cancel()
        stopSelf()
        return super.onUnbind(intent)
    }
}
