/*
 * Reports whether Google Play services can be used on this device; this is true only when the
 * availability check returns SUCCESS.
 */
package cyvizo.worker.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

interface MobileServiceAvailability {
    companion object {
        fun isGmsAvailable(context: Context) =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
