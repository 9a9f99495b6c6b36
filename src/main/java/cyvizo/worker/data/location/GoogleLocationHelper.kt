/*
 * Location source backed by the Google Play services fused provider that feeds
 * ApplicationLocationManager. initHelper must run first: it creates the fused client only when the
 * app reports GMS and registers a receiver for GPS on/off changes. startLocationListening then
 * checks permissions, requests periodic updates and pushes the provider's cached last location.
 * Each fix passes through setLocationData, which caches it and notifies the manager, and
 * unregisterGpsStateReceiverSafety stops both updates and the receiver.
 */
package cyvizo.worker.data.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import cyvizo.worker.TheApplication
import cyvizo.worker.utils.MobileServicesState
import cyvizo.worker.utils.extensions.reportToFirebase

class GoogleLocationHelper(val context: Context) : ILocationHelper {

    companion object {

        /**
         * Requests high-accuracy fixes about every 5000 ms; a 300 ms maxWaitTime is below the
         * interval, so fixes are delivered as they come rather than held back in batches.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            maxWaitTime = 300
        }
    }

    /**
     * Stays null unless the app reports GMS, so every fused-provider call below is skipped on
     * other devices.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var lastKnownLocation: AppLatLng? = null
    /**
     * Starts as null, so the first state the receiver reports always differs from it and is
     * forwarded; after that, only real changes reach the manager.
     */
    private var lastGpsStateWas: Boolean? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result can hold several fixes; each is forwarded in order, so the last one becomes
            // the cached position.
            for (location in locationResult.locations) {
                setLocationData(location)
            }
        }
    }
    private val receiver = GpsLocationStateReceiver { isEnabled ->
        if (isEnabled != lastGpsStateWas) {
            lastGpsStateWas = isEnabled
            ApplicationLocationManager.notifyLocationStateChanged(isEnabled)
        }
    }


    override fun initHelper() {
        if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        // Registered whatever the services state, so GPS on/off events still reach the manager
        // without GMS.
        registerGpsStateReceiverSafety()
    }

    @SuppressLint("MissingPermission")
    override fun startLocationListening() {

        // EasyPermissions returns true only when both coarse and fine location are granted.
        fun hasPermissions(): Boolean {

            val fineLocationPerm = EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            return fineLocationPerm
        }

        fun startLocationUpdates() {
            if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                // Callbacks run on the main looper, so listeners in ApplicationLocationManager are
                // called on the main thread.
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }

        // Without both permissions nothing is requested, and the caller has to invoke this method
        // again once they are granted.
        if (hasPermissions()) {
            startLocationUpdates()
            if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                val client = fusedLocationClient
                if (client != null) {
                    // one-off location read; the result is applied on success
                    client.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location: Location? ->
                        location?.let {
                            setLocationData(it)
                        }
                    }
                }
            }
        }
    }

    private fun setLocationData(it: Location) {
        it.bearing
        lastKnownLocation = AppLatLng(
            latitude = it.latitude,
            longitude = it.longitude,
            bearing = it.bearing
        )
        lastKnownLocation?.let {
            ApplicationLocationManager.notifyLocationChanged(it)
        }
    }

    //region receiver
    private fun registerGpsStateReceiverSafety() {
        try {
            context.registerReceiver(
                receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).also {
                    it.addAction(Intent.ACTION_PROVIDER_CHANGED)
                }
            )
            // Reads the current state right after registering so the manager learns it without
            // waiting for the first broadcast.
            receiver.getProviderStateImmediate(context)
        } catch (t: Throwable) {
            Timber.e(t)
            t.reportToFirebase()
        }
    }

    override fun unregisterGpsStateReceiverSafety() {
        // Location updates are removed before the receiver is unregistered; an unregister failure,
        // such as for a receiver that was never registered, is only logged.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        try {
            context.unregisterReceiver(receiver)
        } catch (t: Throwable) {
            Timber.e(t)
            t.reportToFirebase()
        }
    }

    //endregion
}
