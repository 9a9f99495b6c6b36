/*
 * Keeps the app's copy of remote config fields in sync with Firebase Remote Config. fetchConfig
 * sets a 15-minute minimum fetch interval and starts a fetch-and-activate. It also starts a
 * separate read of the last critical version and registers a realtime listener that rereads that
 * version whenever its key changes. Each successful version read replaces remoteConfigFields,
 * refreshes the application's config state and invokes the app-update callback. fetchState gates
 * later fetchConfig calls: FETCHED stops them, while FAILED allows a retry.
 */
package cyvizo.worker.data.config

import timber.log.Timber
import com.google.android.gms.tasks.Tasks
import org.koin.core.component.KoinComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.Task
import cyvizo.worker.TheApplication
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.reportToFirebase
import org.json.JSONException
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

object RemoteConfigFieldsHolder : KoinComponent {

    /**
     * The version starts as null until the first successful read, and only this object replaces
     * it, each time through copy.
     */
    var remoteConfigFields: RemoteConfigFields =
        RemoteConfigFields(
            lastCriticalVersion = null,
        )
        private set

    private var fetchState = ConfigFetchState.IDLE

    private var lastCriticalVersionListenerSet = false

    private const val MINIMUM_FETCH_INTERVAL_IN_MINUTES = 15L

    /**
     * Resolved from Koin on first use, which is the first successful fetch; the synchronized lazy
     * builds it once across threads.
     */
    private val metrica: MetricaReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(MetricaReporter::class, null, null) as MetricaReporter
    }

    /**
     * Holds a single callback, and a later set replaces the earlier one. While it is null, new
     * versions are stored without notification.
     */
    private var appUpdateCallback: (() -> Unit)? = null

    fun setAppUpdateCallback(callback: () -> Unit) {
        appUpdateCallback = callback
    }

    /**
     * The separate failure listener handles errors, so this acts only on success. Marking the
     * state FETCHED stops later fetchConfig calls.
     */
    private fun onConfigFetched(task: Task<*>) {
        if (task.isSuccessful) {
            fetchState = ConfigFetchState.FETCHED
            TheApplication.instance.refreshConfigState()
            metrica.setUserProperties()
        }
    }

    /**
     * Reads the version from the activated config cache rather than from the task result. It falls
     * back from the activated value to the defaults and then to 0. For example, if the activated
     * config lacks the key and the defaults hold 7, the result is 7; if neither has it, the result
     * is 0 and a missing parameter is logged.
     */
    private fun onLastCriticalVersionFetched(firebaseRemoteConfig: FirebaseRemoteConfig, task: Task<*>) {
        if (task.isSuccessful) {
            val parameterHandler = firebaseRemoteConfig.getHandler
            val activatedCache = parameterHandler.activatedConfigsCache
            val activatedConfig = ConfigGetParameterHandler.getConfigsFromCache(activatedCache)
            val activatedValue: Long? = if (activatedConfig != null) {
                try {
                    // getLong throws JSONException when the key is absent or not numeric, and the
                    // catch turns that into no value.
                    activatedConfig.configs.getLong("last_critical_version")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val lastCriticalVersion: Long
            if (activatedValue != null) {
                // Notifies the handler's parameter listeners with the activated config before the
                // value is stored.
                parameterHandler.callListeners("last_critical_version", ConfigGetParameterHandler.getConfigsFromCache(activatedCache)!!)
                lastCriticalVersion = activatedValue
            } else {
                // No activated value: fall back to the defaults config, then to 0
                val defaultsConfig = ConfigGetParameterHandler.getConfigsFromCache(parameterHandler.defaultConfigsCache)
                var defaultValue: Long? = null
                if (defaultsConfig != null) {
                    try {
                        defaultValue = defaultsConfig.configs.getLong("last_critical_version")
                    } catch (e: JSONException) {
                        // value missing or not a number, treated as absent
                    }
                }
                if (defaultValue != null) {
                    lastCriticalVersion = defaultValue
                } else {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("last_critical_version", "Long")
                    lastCriticalVersion = 0L
                }
            }
            // The value is stored as an Int before the refresh and the callback run, so both see
            // the new version.
            remoteConfigFields = remoteConfigFields.copy(lastCriticalVersion = lastCriticalVersion.toInt())
            TheApplication.instance.refreshConfigState()
            appUpdateCallback?.invoke()
        }
    }

    private fun configureFetchSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        // 15 minutes is 900 seconds, which replaces the library default placed on the builder just
        // before.
        val minimumFetchInterval = TimeUnit.MINUTES.toSeconds(MINIMUM_FETCH_INTERVAL_IN_MINUTES)
        if (minimumFetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $minimumFetchInterval is an invalid argument"
            )
        }
        settings.minimumFetchInterval = minimumFetchInterval
    }

    /**
     * FAILED lets the next fetchConfig call try again; the exception is reported and not rethrown.
     */
    private fun onConfigFetchFailed(exception: Exception) {
        fetchState = ConfigFetchState.FAILED
        exception.reportToFirebase()
    }

    /**
     * Runs its own fetch and activate, so both fetchConfig and realtime updates can use it. The
     * completion handler checks for success itself.
     */
    internal fun fetchLastCriticalVersion() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onLastCriticalVersionFetched(firebaseRemoteConfig, it) }
    }

    private fun setLastCriticalVersionUpdateListener() {
        if (lastCriticalVersionListenerSet) return
        lastCriticalVersionListenerSet = true
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val listener = object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                if (BuildTypeUtils.isDebugBuild()) {
                    Timber.d(
                        "RemoteConfigFieldsHolder: Config update error with code: %s",
                        error.code
                    )
                }
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Updates that touch only other keys are ignored, and the general fetch path is
                // not rerun.
                if (configUpdate.updatedKeys.contains("last_critical_version")) {
                    fetchLastCriticalVersion()
                }
            }
        }
        // Registers the listener and starts realtime updates while any listener is present
        val realtimeHandler = firebaseRemoteConfig.configRealtimeHandler
        // The listener is added and the connection opened while the handler's lock is held; a
        // delay of 0 connects right away.
        synchronized(realtimeHandler) {
            realtimeHandler.listeners.add(listener)
            synchronized(realtimeHandler) {
                if (!realtimeHandler.listeners.isEmpty()) {
                    realtimeHandler.configRealtimeHttpClient.makeRealtimeHttpConnection(0L)
                }
            }
        }
    }

    /**
     * fetchState changes only in the completion callbacks, so repeated calls before one completes
     * each start a new fetch. The update listener is added only once.
     */
    fun fetchConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Once any fetch succeeds, every later call skips the whole block, including the listener
        // setup.
        if (fetchState == ConfigFetchState.IDLE || fetchState == ConfigFetchState.FAILED) {
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            settingsBuilder.minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            configureFetchSettings(settingsBuilder)
            // The interval is copied into a settings object with a 60-second fetch timeout, which
            // is written to the config metadata on the remote config executor.
            val settings = FirebaseRemoteConfigSettings()
            settings.fetchTimeoutInSeconds = 60L
            settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchInterval
            Tasks.call(firebaseRemoteConfig.executor, Callable { firebaseRemoteConfig.frcMetadata.setConfigSettings(settings); null })
            // This fetch and the one inside fetchLastCriticalVersion run side by side, and each
            // has its own completion handling.
            val fetchTask = firebaseRemoteConfig.fetchAndActivate()
            fetchTask.addOnCompleteListener { onConfigFetched(it) }
            fetchTask.addOnFailureListener { onConfigFetchFailed(it) }
            fetchLastCriticalVersion()
            setLastCriticalVersionUpdateListener()
        }
    }

    /**
     * IDLE is only the starting value; no code sets the state back to it.
     */
    enum class ConfigFetchState {
        IDLE,
        FETCHED,
        FAILED
    }
}
