package cyvizo.worker.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import cyvizo.worker.domain.exceptions.RealPathUtilsException
import cyvizo.worker.domain.exceptions.RealPathUtilsReturnNullException
import timber.log.Timber

/**
 * Turns a picked Uri into a path of a readable file. A file Uri is its own path; a content Uri
 * gives the file its provider names in the data column when that file can be read, and otherwise
 * its content is copied into the app's cache under the name the provider shows. Blocking: call it
 * off the main thread.
 */
object RealPathUtil {

    private const val PICKED_FILES_DIR = "picked"

    fun getPath(context: Context, uri: Uri): String? {
        val path = try {
            when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> uri.path
                ContentResolver.SCHEME_CONTENT ->
                    dataColumnPath(context, uri)?.takeIf { File(it).canRead() } ?: copyToCache(context, uri)
                else -> null
            }
        } catch (e: Exception) {
            Timber.w(RealPathUtilsException(e))
            null
        }
        if (path == null) Timber.w(RealPathUtilsReturnNullException("uri $uri"))
        return path
    }

    private fun dataColumnPath(context: Context, uri: Uri): String? =
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull()

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Only the last path segment of the shown name is kept, so a name cannot leave the folder.
        val name = (displayName(context, uri) ?: uri.lastPathSegment ?: "file").substringAfterLast('/')
        val dir = File(context.cacheDir, PICKED_FILES_DIR).apply { mkdirs() }
        val target = File(dir, name)
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
