/*
 * An IOException whose message records the device model, manufacturer and SDK level, then the
 * caller-supplied additional info; it carries no cause.
 */
package cyvizo.worker.domain.exceptions

import android.os.Build
import java.io.IOException

class RealPathUtilsReturnNullException(additionalInfo: String) : IOException(
    "Model ${Build.MODEL}, Manufacturer ${Build.MANUFACTURER}, OS SDK ${Build.VERSION.SDK_INT} AdditionalData: $additionalInfo",
)
