package cyvizo.worker.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import cyvizo.worker.domain.exceptions.RealPathUtilsException
import java.io.File

/**
 * Gives a readable file path for a picked uri: a file uri's own path, otherwise a copy of the
 * content in the app's cache folder. Null when the content cannot be opened.
 */
object RealPathUtil {

    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "picked"
            val input = resolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_${File(name).name}")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            throw RealPathUtilsException(e)
        }
    }
}
