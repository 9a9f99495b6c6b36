/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package cyvizo.worker.utils

import androidx.core.content.FileProvider

class FilePickerProvider : FileProvider()
