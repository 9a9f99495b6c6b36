/*
 * Wraps a cause in an IOException whose message gives the device model, manufacturer and SDK
 * level.
 */
package cyvizo.worker.data.core.exception

import android.os.Build
import java.io.IOException

class UpdateCheckException(error: Throwable) : IOException(
  ERROR_MESSAGE,
  error
) {

  companion object {
    private val ERROR_MESSAGE = "Model ${Build.MODEL}, " +
        "Manufacturer ${Build.MANUFACTURER}, " +
        "OS SDK ${Build.VERSION.SDK_INT}"
  }
}
