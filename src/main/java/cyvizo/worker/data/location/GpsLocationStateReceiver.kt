/*
 * Broadcast receiver that passes the result of the isGpsOrAGpsEnabled check to its callback,
 * either on demand or when providers change; a null context reports nothing.
 */
package cyvizo.worker.data.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import cyvizo.worker.utils.extensions.isGpsOrAGpsEnabled

class GpsLocationStateReceiver(private val onStateChanged: (Boolean) -> Unit): BroadcastReceiver() {
    fun getProviderStateImmediate(context: Context?) {
        context?.let {
            onStateChanged(it.isGpsOrAGpsEnabled())
        }
    }
    override fun onReceive(context: Context?, receivedIntent: Intent?) {
        val intent = receivedIntent
        // Only PROVIDERS_CHANGED_ACTION triggers a read; any other action delivered here is
        // ignored.
        if (LocationManager.PROVIDERS_CHANGED_ACTION == intent?.action) {
            getProviderStateImmediate(context)
        }
    }
}
