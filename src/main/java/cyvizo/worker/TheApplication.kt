/*
 * Bootstraps the process: onCreate starts Koin before anything else, because every `by inject()`
 * field and the UrlProvider setup read from that container. It then sets up logging, remote
 * config, phone formats, emoji, Mindbox push and a tracker of the resumed activity, and launches
 * background work on applicationScope to restore the stored device UUID and clean the document
 * cache. The companion's instance gives global access to this object, whose mutable fields act as
 * shared process-wide state. queryStartUpData loads startup dictionaries and signals completion
 * through the onReady callback.
 */
package cyvizo.worker

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.logger.Level
import com.yandex.mapkit.MapKitFactory
import contentreading.ContentReadingModule
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cyvizo.worker.data.config.RemoteConfigFieldsHolder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.LocationAwareService
import cyvizo.worker.di.ApiKoinModule
import cyvizo.worker.di.CommonNetworkKoinModule
import cyvizo.worker.di.DataSourceKoinModule
import cyvizo.worker.di.NetworkClientKoinModule
import cyvizo.worker.di.ObjectsKoinModule
import cyvizo.worker.di.PreferencesKoinModule
import cyvizo.worker.di.RepositoryModule
import cyvizo.worker.di.ServicesKoinModule
import cyvizo.worker.di.UrlKoinModule
import cyvizo.worker.di.UseCaseModule
import cyvizo.worker.di.ViewModelKoinModule
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.domain.repository.IFCMRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.MobileServicesState
import cyvizo.worker.utils.ReleaseLoggerTree
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.phone.PhoneFormat
import cyvizo.worker.utils.update.IMobileServiceChecker
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class TheApplication : Application() {

    /**
     * Lazy Koin delegates, so none of these may be touched before initDependencyInjection has run
     * in onCreate; resolving one earlier fails because no Koin context exists yet.
     */
    private val mobileService: IMobileServiceChecker by inject()
    private val metrica: MetricaReporter by inject()
    private val documentsRepository: IDocumentsRepository by inject()
    private val fcmRepository: IFCMRepository by inject()
    private val preferences: AppPreferences by inject()

    /**
     * With SupervisorJob, a failed child does not cancel the scope or its other children. Launches
     * that name no dispatcher run on the main thread.
     */
    val applicationScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Written by the Mindbox UUID callback on IO and by the stored-UUID restore on Main;
     * initMetrica reports it only once it is non-null.
     */
    var deviceUUID: String? = null

    var mobileServicesState = MobileServicesState.WAITING
    /**
     * Held weakly so this reference does not keep a destroyed activity from being collected.
     */
    private var currentResumedActivityRef: WeakReference<Activity>? = null

    /**
     * Must run first in onCreate, since UrlProvider.setPreferences and every injected field depend
     * on the container it starts.
     */
    private fun initDependencyInjection() {
        startKoin {
            androidContext(this@TheApplication)
            modules(
                listOf(
                    ApiKoinModule.module,
                    CommonNetworkKoinModule.module,
                    NetworkClientKoinModule.module,
                    ObjectsKoinModule.module,
                    PreferencesKoinModule.module,
                    UrlKoinModule.module,
                    DataSourceKoinModule.module,
                    RepositoryModule.module,
                    UseCaseModule.module,
                    ViewModelKoinModule.module,
                    ServicesKoinModule.module,
                    ContentReadingModule.module
                )
            )
        }
    }

    fun queryStartUpData() {
        // The SupervisorJob passed here becomes the parent, so this coroutine is detached from
        // applicationScope's job. Main.immediate starts it without a dispatch when the caller is
        // already on the main thread. The handler logs and reports a failure from either request,
        // and onReady is then never invoked.
        applicationScope.launch(
            (SupervisorJob() + Dispatchers.Main.immediate).plus(
                CoroutineExceptionHandler { _, t ->
                    Timber.e(t)
                    t.reportToFirebase()
                }
            )) {
            infoUseCase.getInfoSpecs()
            // Runs only after getInfoSpecs returns, because both calls are sequential in one
            // coroutine.
            DictionaryHolder.docsForJobReservation =
                infoUseCase.getRequiredDocs()
            // Read at completion, so a callback assigned while the requests are in flight is still
            // called; if it is null, the documents are only stored.
            onReady?.invoke()
        }
    }

    private fun initEmojiEngine() {
        val config = BundledEmojiCompatConfig(applicationContext)
        EmojiCompat.init(config)
    }

    private fun initLogger() {
        // Timber.plant adds a tree rather than replacing one, so a second call would log every
        // message twice.
        if (BuildTypeUtils.isDebugBuild())
            Timber.plant(Timber.DebugTree())
        else {
            Timber.plant(ReleaseLoggerTree())
        }
    }

    private fun initRemoteConfig() {
        try {
            RemoteConfigFieldsHolder.fetchConfig()
        } catch (e: Throwable) {
            // config fetch failures are ignored
        }
    }

    private fun initPhoneNumbers() {
        // The returned instance is discarded; the call is made on IO only so that whatever
        // getInstance does first stays off the main thread.
        applicationScope.launch(Dispatchers.IO) {
            PhoneFormat.getInstance()
        }
    }

    private fun initMindbox() {
        val endpoint = if (BuildTypeUtils.isDebugBuild()) {
            MINDBOX_DEBUG_ENDPOINT
        } else {
            MINDBOX_RELEASE_ENDPOINT
        }

        val configuration = MindboxConfiguration.Builder(this, endpoint).apply {
            shouldCreateCustomer(true)
            subscribeCustomerIfCreated(true)
        }.build()

        Mindbox.setLogLevel(Level.DEBUG)

        val pushSelector = PushSelector()

        Mindbox.init(
            this,
            configuration,
            pushSelector.pushType
        )

        val fcmData = preferences.fcmData
        // The stored push token goes to Mindbox at most once: setTokenMindboxSaved marks it, and
        // isTokenSaved then blocks repeats. A null or empty token is skipped.
        if (!preferences.isTokenSaved()
            && !fcmData.isNullOrEmpty()
        ) {
            Mindbox.updateFmsToken(this, fcmData)
            preferences.setTokenMindboxSaved(fcmData)
        }

        // Checked at call time. The stored UUID is restored asynchronously, so the field can still
        // be null here even when a value was persisted, and the subscription is then made anyway.
        if (deviceUUID == null) {
            // store the Mindbox device UUID once the SDK provides it
            Mindbox.subscribeDeviceUuid { uuid ->
                applicationScope.launch(Dispatchers.IO) {
                    try {
                        Log.i("MindboxDeviceUUID", uuid)
                        // The value is persisted before the field is assigned, so if
                        // putMindBoxDeviceUUID throws, deviceUUID keeps its old value.
                        preferences.putMindBoxDeviceUUID(uuid)
                        deviceUUID = uuid
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Resolved against the application context, so night-mode variants follow the application's
     * configuration, not an activity theme.
     */
    fun getContextCompatColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

    private fun initMetrica() {
        // The local copy allows the smart cast, which a mutable property would not allow between
        // the check and the use.
        val deviceUUID = deviceUUID
        if (deviceUUID != null)
            metrica.setDeviceId(deviceUUID)
    }

    override fun onCreate() {

        super.onCreate()

        initDependencyInjection()

        UrlProvider.setPreferences(preferences)

        // The stored UUID is read on IO, so deviceUUID may still be null when initMetrica and
        // initMindbox run just below; once read, it is set and handed to metrics on the main
        // thread.
        applicationScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, t ->
                t.reportToFirebase()
            }
        ) {
            try {
                val mindBoxDeviceUUID = preferences.mindBoxDeviceUUID
                if (mindBoxDeviceUUID != null) {
                    withContext(Dispatchers.Main) {
                        deviceUUID = mindBoxDeviceUUID
                        initMetrica()
                    }
                }

                // The try catches any failure from preferences or the repository, so the launch's
                // handler sees only failures outside it.
                if (preferences.fcmData != null && !mindboxInitialized) {
                    fcmRepository.initializeMindbox(preferences.fcmData!!)
                }
            } catch (e: Throwable) {
                Timber.e(e)
                e.reportToFirebase()
            }
        }
        // Assigned only here; reading TheApplication.instance before onCreate reaches this line
        // throws UninitializedPropertyAccessException.
        instance = this

        initMetrica()

        initRemoteConfig()
        // Planted after initRemoteConfig, so any Timber call made during fetchConfig reaches no
        // tree and is dropped.
        initLogger()
        initPhoneNumbers()
        initEmojiEngine()
        initMindbox()

        registerActivityLifecycleCallbacks(
            object : SimpleActivityLifecycleCallback() {
                override fun onActivityResumed(
                    activity: Activity
                ) {
                    super.onActivityResumed(activity)
                    // Activity A pauses before B resumes, so between those two callbacks
                    // currentRunningActivity is null, and it becomes B afterwards.
                    currentResumedActivityRef =
                        WeakReference(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                    super.onActivityPaused(activity)
                    currentResumedActivityRef?.clear()
                    currentResumedActivityRef = null
                }
            }
        )

        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")

        applicationScope.launch(Dispatchers.IO) {
            try {
                // Only Exception is caught; failures are logged and not reported further.
                documentsRepository.cleanUpCacheFolder()
            } catch (t: Exception) {
                Timber.e(t)
            }
        }

        mobileService.getMobileServiceState()
    }

    fun onGeoLocationPermissionsStatusChanged(isEnabled: Boolean) {
        // Only an enabled status starts the service; a disabled one does nothing here.
        // startService can throw when the app is not allowed to start services, and that failure
        // is swallowed.
        if (isEnabled) {
            try {
                startService(
                    Intent(
                        this,
                        LocationAwareService::class.java
                    )
                )
            } catch (e: Throwable) {
            }
        }
    }

    // Enabled only if notifications are on and no channel is blocked
    fun areNotificationsEnabled(
        notificationManager: NotificationManagerCompat
    ): Boolean {
        return if (notificationManager.areNotificationsEnabled()) {
            // Example: notifications are on and three channels exist, one at IMPORTANCE_NONE, so
            // none is false and the result is false.
            notificationManager.notificationChannels.none {
                it.importance == NotificationManager.IMPORTANCE_NONE
            }
        } else false
    }

    fun isUsingNightModeResources(): Boolean {
        // Masks uiMode down to the night bits; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // give false.
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    fun refreshConfigState() {

        val lastCriticalVersion =
            RemoteConfigFieldsHolder.remoteConfigFields.lastCriticalVersion

        // an update is critical when the required version is newer than this build's 216
        if (lastCriticalVersion != null) {
            // With 217 this sets true; with 216 or lower it sets false. A null version leaves the
            // previous value, possibly null, untouched.
            needCriticalUpdate = lastCriticalVersion > 216
        }
    }

    val currentRunningActivity: Activity?
        get() = currentResumedActivityRef?.get()

    var onReady: (() -> Unit)? = null

    val infoUseCase: InfoUseCase by inject()
    var selectedChatId: String? = null

    var balance: Double = 0.0

    var navigateToSchedule: ScheduleModel? = null

    var isFirstLogin: Boolean = false

    var mindboxInitialized = false

    /**
     * Three states: null until refreshConfigState sees a version, then true or false.
     */
    var needCriticalUpdate: Boolean? = null

    companion object {

        private const val MINDBOX_DEBUG_ENDPOINT =
            "YOUR_MINDBOX_DEBUG_ENDPOINT"
        private const val MINDBOX_RELEASE_ENDPOINT =
            "YOUR_MINDBOX_RELEASE_ENDPOINT"

        lateinit var instance: TheApplication
            private set

        @VisibleForTesting
        fun switchInstance(application: TheApplication) {
            instance = application
        }
    }
}
