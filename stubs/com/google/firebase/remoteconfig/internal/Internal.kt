// Plain stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config is not
// served by any registry): the caches, the parameter handler, the fetch constants and the
// realtime handler the app reaches into, kept in memory.
package com.google.firebase.remoteconfig.internal

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ConfigContainer(val configs: JSONObject)

class ConfigCacheClient {
    @Volatile private var container: ConfigContainer? = null

    fun getBlocking(): ConfigContainer? = container

    fun put(container: ConfigContainer) {
        this.container = container
    }

    fun clear() {
        container = null
    }
}

class ConfigGetParameterHandler(
    @JvmField val activatedConfigsCache: ConfigCacheClient,
    @JvmField val defaultConfigsCache: ConfigCacheClient,
) {
    private val listeners = mutableListOf<(String, ConfigContainer) -> Unit>()

    fun addListener(listener: (String, ConfigContainer) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Tells the listeners that [key] was read from the activated [container]. */
    fun callListeners(key: String, container: ConfigContainer) {
        synchronized(listeners) { listeners.toList() }.forEach { it(key, container) }
    }

    companion object {
        @JvmStatic
        fun getConfigsFromCache(cache: ConfigCacheClient): ConfigContainer? = cache.getBlocking()

        @JvmStatic
        fun logParameterValueDoesNotExist(key: String, valueType: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$valueType' exists for parameter key '$key'.")
        }
    }
}

object ConfigFetchHandler {
    @JvmField
    val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long = TimeUnit.HOURS.toSeconds(12)
}

class ConfigMetadataClient {
    @Volatile var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }
}

class ConfigRealtimeHttpClient(private val listeners: Set<ConfigUpdateListener>) {
    /** Whether the (absent) update stream was asked to open. */
    @Volatile var isConnectionRequested = false
        private set

    fun makeRealtimeHttpConnection(retryMilliseconds: Long) {
        isConnectionRequested = true
    }

    /** Hands an update of [keys] to the listeners, as the update stream would. */
    fun deliver(keys: Set<String>) {
        val update = object : ConfigUpdate() {
            override val updatedKeys = keys
        }
        listeners.toList().forEach { it.onUpdate(update) }
    }
}

class ConfigRealtimeHandler {
    @JvmField val listeners: MutableSet<ConfigUpdateListener> = LinkedHashSet()
    @JvmField val configRealtimeHttpClient = ConfigRealtimeHttpClient(listeners)
}
