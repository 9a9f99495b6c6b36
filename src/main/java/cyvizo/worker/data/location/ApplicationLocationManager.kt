/*
 * Process-wide hub that caches the latest position and fans out position and GPS on/off events to
 * registered listeners. A location source pushes data through notifyLocationChanged and
 * notifyLocationStateChanged; each call stores the value first and then calls every listener in
 * its set, in hash-set order, on the caller's thread. Consumers register through the add/remove
 * pairs, and lastKnownLocation stays null until the first fix arrives.
 */
package cyvizo.worker.data.location

import android.content.Context
import android.location.LocationManager
import java.util.ConcurrentModificationException
import cyvizo.worker.utils.extensions.reportToFirebase

object ApplicationLocationManager {

    private val listeners = hashSetOf<ILocationChangedAware>()
    private var latestLatLng: AppLatLng? = null

    private var isGpsEnabled = false

    val lastKnownLocation: AppLatLng?
        get() = latestLatLng

    private val geoStateListeners = hashSetOf<IGpsStateChangeAware>()

    interface IGpsStateChangeAware {
        fun onStateChanged(isGpsEnabled: Boolean)
    }

    interface ILocationChangedAware {
        fun onChanged(latLng: AppLatLng)
    }

    fun addGeoStateChangeListener(listener: IGpsStateChangeAware) {
        if (!geoStateListeners.contains(listener)) {
            geoStateListeners.add(listener)
        }
    }

    fun removeGeoStateChangeListener(listener: IGpsStateChangeAware) {
        geoStateListeners.remove(listener)
    }

    /**
     * Reads the GPS provider state from the system on every call rather than from stored state, so
     * it gives an answer even before any notification.
     */
    fun getGpsEnabledState(context: Context): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    fun addListener(listener: ILocationChangedAware) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ILocationChangedAware) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun notifyLocationChanged(latLng: AppLatLng) {
        latestLatLng = latLng
        synchronized(listeners) {
            try {
                listeners.forEach {
                    it.onChanged(latLng)
                }
            } catch (e: ConcurrentModificationException) {
                e.reportToFirebase()
            }
        }

    }

    fun notifyLocationStateChanged(isEnabled: Boolean) {
        this.isGpsEnabled = isEnabled
        synchronized(geoStateListeners) {
            try {
                geoStateListeners.forEach {
                    it.onStateChanged(isEnabled)
                }
            } catch (e: ConcurrentModificationException) {
                e.reportToFirebase()
            }
        }
    }
}
