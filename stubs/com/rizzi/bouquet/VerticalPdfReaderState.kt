// Stand-in for the Bouquet Compose PDF reader's state holder (com.rizzi.bouquet), which no registry here
// serves. It fetches the document, renders every page with android.graphics.pdf.PdfRenderer and keeps
// the pages, their count and any load error as Compose state.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerticalPdfReaderState(
    val resource: ResourceType,
    val isZoomEnable: Boolean = false,
    val isAccessibleEnable: Boolean = false
) {
    var pages by mutableStateOf<List<ImageBitmap>>(emptyList())
        private set
    val pdfPageCount: Int get() = pages.size
    var error by mutableStateOf<Throwable?>(null)
        private set
    var isLoaded by mutableStateOf(false)
        private set

    /** Fetches the document into the cache folder and renders its pages at the given pixel width. */
    internal suspend fun load(context: Context, width: Int) = withContext(Dispatchers.IO) {
        try {
            val file = fetch(context)
            val rendered = ArrayList<ImageBitmap>()
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val pageWidth = if (width > 0) width else page.width
                            val pageHeight = maxOf(1, pageWidth * page.height / maxOf(1, page.width))
                            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            rendered.add(bitmap.asImageBitmap())
                        }
                    }
                }
            }
            pages = rendered
            isLoaded = true
        } catch (failure: Throwable) {
            // A device without the PDF engine (a JVM test) ends here too, with the pages left empty.
            if (failure is CancellationException) throw failure
            error = failure
        }
    }

    private fun fetch(context: Context): File = when (resource) {
        is ResourceType.Remote -> {
            val connection = URL(resource.url).openConnection()
            resource.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val file = File(context.cacheDir, "bouquet_${resource.url.hashCode()}.pdf")
            connection.getInputStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
    }
}
