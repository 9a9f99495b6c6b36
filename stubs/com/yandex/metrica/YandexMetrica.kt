// Plain stand-in for AppMetrica (com.yandex.android:mobmetricalib), which no registry serves: only
// the members the app calls. It sends nothing; after activation it keeps reported events in a
// buffer that sendEventsBuffer() moves to the sent list, all in memory.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    var config: YandexMetricaConfig? = null
        private set
    var userProfileId: String? = null
        private set
    var autoTrackedApplication: Application? = null
        private set
    private val buffer = mutableListOf<String>()
    private val sent = mutableListOf<String>()

    /** Event names sent so far, oldest first. */
    val sentEvents: List<String> get() = synchronized(this) { sent.toList() }

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) = synchronized(this) {
        this.config = config
        if (config.userProfileId != null) userProfileId = config.userProfileId
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        autoTrackedApplication = application
    }

    @JvmStatic
    fun setUserProfileID(id: String?) {
        userProfileId = id
    }

    /** Buffers the event; events reported before activation are dropped, as the SDK does. */
    @JvmStatic
    fun reportEvent(eventName: String) = synchronized(this) {
        if (config != null) buffer.add(eventName)
    }

    @JvmStatic
    fun sendEventsBuffer() = synchronized(this) {
        sent.addAll(buffer)
        buffer.clear()
    }
}
