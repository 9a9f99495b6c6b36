// Plain stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry serves:
// only the members the app calls. It keeps the API key and start/stop state; no map service.
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit(context.applicationContext)
    }

    @JvmStatic
    fun getInstance(): MapKit =
        instance ?: throw UnsatisfiedLinkError("MapKitFactory.initialize() was not called")
}

class MapKit internal constructor(val context: Context) {
    /** Number of onStart calls not yet matched by onStop. */
    var startCount = 0
        private set

    fun onStart() {
        startCount++
    }

    fun onStop() {
        if (startCount > 0) startCount--
    }
}

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
