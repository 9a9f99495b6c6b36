/*
 * Started, unbound service that owns a location helper for its lifetime: onCreate initializes it,
 * each start command asks it to begin listening, and onDestroy tears it down. START_STICKY asks
 * the system to recreate the service after it is killed.
 */
package cyvizo.worker.data.location

import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.os.IBinder

class LocationAwareService : Service(), LocationListener {

    private var helper: ILocationHelper? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        helper = LocationHelperSelector.getHelper(this)
        helper?.initHelper()
    }

    override fun onDestroy() {
        helper?.unregisterGpsStateReceiverSafety()
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {

    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        helper?.startLocationListening()
        return START_STICKY
    }
}
