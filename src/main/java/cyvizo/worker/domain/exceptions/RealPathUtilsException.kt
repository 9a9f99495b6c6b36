/*
 * An IOException whose message records the device model, manufacturer and SDK level, and which
 * wraps the given cause.
 */
package cyvizo.worker.domain.exceptions

import android.os.Build
import java.io.IOException

class RealPathUtilsException(cause: Throwable?) : IOException(
    "Model ${Build.MODEL}, Manufacturer ${Build.MANUFACTURER}, OS SDK ${Build.VERSION.SDK_INT}",
    cause
)
