// Plain stand-in for the Amplitude Android SDK (com.amplitude:analytics-android), which no
// registry serves: only the members the app calls. It sends nothing; tracked events are stamped
// with the current user and device ids and kept in memory until flush() moves them to the sent list.
package com.amplitude.android

import android.content.Context
import com.amplitude.core.events.BaseEvent
import java.util.UUID

class Configuration(val context: Context)

class Amplitude(val configuration: Configuration) {
    var userId: String? = null
        private set
    var deviceId: String = UUID.randomUUID().toString()
        private set
    private val queue = mutableListOf<BaseEvent>()
    private val sent = mutableListOf<BaseEvent>()

    /** Events tracked and not yet flushed, oldest first. */
    val pendingEvents: List<BaseEvent> get() = synchronized(queue) { queue.toList() }

    /** Events flushed so far, oldest first. */
    val sentEvents: List<BaseEvent> get() = synchronized(queue) { sent.toList() }

    fun track(event: BaseEvent): Amplitude {
        event.userId = userId
        event.deviceId = deviceId
        synchronized(queue) { queue.add(event) }
        return this
    }

    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    fun setDeviceId(deviceId: String): Amplitude {
        this.deviceId = deviceId
        return this
    }

    /** Forgets the user and starts a new random device id. */
    fun reset(): Amplitude {
        userId = null
        deviceId = UUID.randomUUID().toString()
        return this
    }

    fun flush() {
        synchronized(queue) {
            sent.addAll(queue)
            queue.clear()
        }
    }
}
