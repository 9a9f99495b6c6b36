// Plain stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no
// registry serves: only the members the app calls. There is no server: fetchAndActivate()
// activates what was put into the fetched cache (nothing unless a test puts values there), so the
// app reads the activated values or the defaults it was given.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler
import org.json.JSONObject
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    @JvmField val executor: Executor = Executor { it.run() }
    @JvmField val fetchedConfigsCache = ConfigCacheClient()
    @JvmField val activatedConfigsCache = ConfigCacheClient()
    @JvmField val defaultConfigsCache = ConfigCacheClient()
    @JvmField val getHandler = ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache)
    @JvmField val frcMetadata = ConfigMetadataClient()
    @JvmField val configRealtimeHandler = ConfigRealtimeHandler()

    /** Activates the fetched configs, if any; the task's result tells whether anything was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        val fetched = fetchedConfigsCache.getBlocking()
        if (fetched == null) {
            false
        } else {
            activatedConfigsCache.put(fetched)
            fetchedConfigsCache.clear()
            true
        }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings {
    @JvmField var fetchTimeoutInSeconds: Long = 60L
    @JvmField var minimumFetchIntervalInSeconds: Long = 0L

    class Builder {
        @JvmField var fetchTimeoutInSeconds: Long = 60L
        @JvmField var minimumFetchInterval: Long = 0L
    }
}

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}
