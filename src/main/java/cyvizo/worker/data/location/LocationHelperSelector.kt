/*
 * Factory whose getHelper returns a new GoogleLocationHelper on every call, whatever the device's
 * services.
 */
package cyvizo.worker.data.location

import android.content.Context

interface LocationHelperSelector {
    companion object {
        fun getHelper(context: Context): ILocationHelper {
            return GoogleLocationHelper(context)
        }
    }
}
