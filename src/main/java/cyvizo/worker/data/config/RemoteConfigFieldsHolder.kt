package cyvizo.worker.data.config

import A8.d_2
import L1.n_2
import P7.a_2
import Q2.o_2
import W0.g_2
import com.google.android.gms.tasks.Task
import cyvizo.worker.TheApplication
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.reportToFirebase
import org.json.JSONException
import q3.b_2
import q3.c
import q3.e_2
import q3.h_2
import q3.k_2
import r3.j_2
import java.util.concurrent.TimeUnit

/**
 * Process-wide holder of parsed remote config. fetchState keeps fetchConfig from starting again
 * once a fetch has succeeded.
 */
object RemoteConfigFieldsHolder : a_2 {

    /**
     * Holds a null version until the first version callback replaces it. Only this object can
     * reassign it.
     */
    var remoteConfigFields: RemoteConfigFields =
        RemoteConfigFields(
            lastCriticalVersion = null,
        )
        private set

    private var fetchState = ConfigFetchState.IDLE

    private const val MINIMUM_FETCH_INTERVAL_IN_MINUTES = 15L

    private val metrica: MetricaReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.b.a(MetricaReporter::class, null, null) as MetricaReporter
    }

    /**
     * Only one callback is kept; a later set replaces the earlier one.
     */
    private var appUpdateCallback: (() -> Unit)? = null

    fun setAppUpdateCallback(callback: () -> Unit) {
        appUpdateCallback = callback
    }

    private fun onConfigFetched(task: Task<*>) {
        if (task.j()) {
            fetchState = ConfigFetchState.FETCHED
            TheApplication.instance.refreshConfigState()
            metrica.setUserProperties()
        }
    }

    private fun onLastCriticalVersionFetched(firebaseRemoteConfig: e_2, task: Task<*>) {
        if (task.j()) {
            val parameterHandler = firebaseRemoteConfig.f
            val activatedCache = parameterHandler.c
            val activatedConfig = r3.k_2.b(activatedCache)
            // JSONObject.getLong throws JSONException when the key is missing or not numeric,
            // which is treated as no value.
            val activatedValue: Long? = if (activatedConfig != null) {
                try {
                    activatedConfig.b.getLong("last_critical_version")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val lastCriticalVersion: Long
            if (activatedValue != null) {
                parameterHandler.a(r3.k_2.b(activatedCache), "last_critical_version")
                lastCriticalVersion = activatedValue
            } else {
                // No activated value: fall back to the defaults config, then to 0
                val defaultsConfig = r3.k_2.b(parameterHandler.d)
                var defaultValue: Long? = null
                if (defaultsConfig != null) {
                    try {
                        defaultValue = defaultsConfig.b.getLong("last_critical_version")
                    } catch (e: JSONException) {
                        // value missing or not a number, treated as absent
                    }
                }
                if (defaultValue != null) {
                    lastCriticalVersion = defaultValue
                } else {
                    r3.k_2.c("last_critical_version", "Long")
                    lastCriticalVersion = 0L
                }
            }
            // Narrowing Long to Int wraps values outside the Int range.
            remoteConfigFields = remoteConfigFields.copy(lastCriticalVersion = lastCriticalVersion.toInt())
            TheApplication.instance.refreshConfigState()
            // Runs after the state refresh, so the callback sees the new value.
            appUpdateCallback?.invoke()
        }
    }

    private fun configureFetchSettings(settings: k_2) {
        // 15 minutes becomes 900 seconds. The check only matters if the constant is changed to a
        // negative value.
        val minimumFetchInterval = TimeUnit.MINUTES.toSeconds(MINIMUM_FETCH_INTERVAL_IN_MINUTES)
        if (minimumFetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $minimumFetchInterval is an invalid argument"
            )
        }
        settings.a = minimumFetchInterval
    }

    private fun onConfigFetchFailed(exception: Exception) {
        // FAILED lets the next fetchConfig call try again.
        fetchState = ConfigFetchState.FAILED
        exception.reportToFirebase()
    }

    internal fun fetchLastCriticalVersion() {
        val firebaseRemoteConfig = r2.c.j()
        // Runs regardless of fetchState, so realtime updates can refresh the version after the
        // first fetch.
        firebaseRemoteConfig.a().b { onLastCriticalVersionFetched(firebaseRemoteConfig, it) }
    }

    private fun setLastCriticalVersionUpdateListener() {
        val firebaseRemoteConfig = r2.c.j()
        val listener = object : c {
            override fun onError(error: h_2) {
                if (BuildTypeUtils.isDebugBuild()) {
                    d_2.a(
                        "RemoteConfigFieldsHolder: Config update error with code: %s",
                        error.a()
                    )
                }
            }

            override fun onUpdate(configUpdate: b_2) {
                // Only updates that include last_critical_version trigger a refetch. Other keys
                // are picked up only by fetchConfig.
                if ((configUpdate as q3.a_2).a.contains("last_critical_version")) {
                    fetchLastCriticalVersion()
                }
            }
        }
        // Registers the listener and starts realtime updates while any listener is present
        val realtimeHandler = firebaseRemoteConfig.h
        synchronized(realtimeHandler) {
            realtimeHandler.a.add(listener)
            synchronized(realtimeHandler) {
                if (!realtimeHandler.a.isEmpty()) {
                    realtimeHandler.b.e(0L)
                }
            }
        }
    }

    /**
     * fetchState changes only in the completion callbacks, so repeated calls before one completes
     * each start a new fetch and add another listener.
     */
    fun fetchConfig() {
        val firebaseRemoteConfig = r2.c.j()
        if (fetchState == ConfigFetchState.IDLE || fetchState == ConfigFetchState.FAILED) {
            val settingsBuilder = k_2()
            settingsBuilder.a = j_2.i
            configureFetchSettings(settingsBuilder)
            val settings = g_2()
            settings.a = 60L
            settings.b = settingsBuilder.a
            n_2.c(firebaseRemoteConfig.b, o_2(2, firebaseRemoteConfig, settings))
            val fetchTask = firebaseRemoteConfig.a()
            fetchTask.b { onConfigFetched(it) }
            fetchTask.n { onConfigFetchFailed(it) }
            // Reads the version alongside the general fetch. The listener then keeps it current.
            fetchLastCriticalVersion()
            setLastCriticalVersionUpdateListener()
        }
    }

    enum class ConfigFetchState {
        IDLE,
        FETCHED,
        FAILED
    }
}
