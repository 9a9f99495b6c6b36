// Plain stand-in for the Amplitude SDK's console logger (com.amplitude:analytics-android is not
// served by any registry): warnings go to android.util.Log.
package com.amplitude.common.jvm

import android.util.Log

class ConsoleLogger {
    fun warn(message: String) {
        Log.w("Amplitude", message)
    }

    companion object {
        @JvmStatic
        val logger = ConsoleLogger()
    }
}
