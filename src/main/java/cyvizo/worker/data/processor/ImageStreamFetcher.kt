/*
 * Loads one image for Glide and returns it as JPEG bytes. loadData starts a coroutine on the IO
 * dispatcher in the application scope and fetches the response body for id through infoUseCase.
 * SVG bodies are rendered onto a canvas sized from the document, and all other bodies are decoded
 * with BitmapFactory. Both results are recompressed as JPEG and passed to the callback as a
 * wrapped ByteBuffer. The launched Job is kept in currentCall so that cancel and cleanup can stop
 * it, and any exception ends in onLoadFailed.
 */
package cyvizo.worker.data.processor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import cyvizo.worker.TheApplication
import cyvizo.worker.utils.extensions.dp
import timber.log.Timber

internal class ImageStreamFetcher(
    val id: String,
) : DataFetcher<ByteBuffer> {
    /**
     * Each loadData call overwrites this, so only the most recently launched job can be cancelled.
     */
    private var currentCall: Job? = null

    override fun cancel() {
        currentCall?.cancel()
    }

    override fun cleanup() {
        currentCall?.cancel()
    }

    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in ByteBuffer>,
    ) {
        currentCall =
            TheApplication.instance.applicationScope.launch(Dispatchers.IO) {
                try {
                    val responseBody = TheApplication.instance.infoUseCase.getClientImageNew(id)
                    val imageStream: ByteArrayOutputStream

                    // Only an image/svg or image/svg+xml type takes this branch; a null or different
                    // content type falls through to BitmapFactory.
                    val contentType = responseBody.contentType()
                    // For example, image/svg+xml has the subtype svg+xml, which loses its suffix
                    // to become svg, so the type is image/svg and equals SVG_TYPE.
                    if (contentType != null &&
                        "${contentType.type}/${contentType.subtype.removeSuffix("+xml")}" == SVG_TYPE
                    ) {
                        // The whole body is read into a String, which consumes the response before
                        // parsing.
                        val svgString = responseBody.string()
                        val svg =
                            SVG.getFromInputStream(svgString.byteInputStream())
                        // documentWidth/documentHeight throw IllegalArgumentException for an empty
                        // document, which the catch below reports through onLoadFailed.
                        // Documents without an explicit size report ERROR_SIZE; fall back to DEFAULT_SIZE in dp
                        val width =
                            if (svg.documentWidth == ERROR_SIZE) {
                                DEFAULT_SIZE.dp.toFloat()
                            } else {
                                svg.documentWidth
                            }
                        val height =
                            if (svg.documentHeight == ERROR_SIZE) {
                                DEFAULT_SIZE.dp.toFloat()
                            } else {
                                svg.documentHeight
                            }
                        // ceil rounds fractional sizes up, so a 100.2 by 50.0 document gives a 101
                        // by 50 bitmap and no edge pixels are cut off.
                        val bitmap =
                            Bitmap.createBitmap(
                                ceil(width).toInt(),
                                ceil(height).toInt(),
                                Bitmap.Config.ARGB_8888,
                            )
                        val canvas = Canvas(bitmap)
                        val renderOptions = RenderOptions()
                        // The viewport covers the whole bitmap from the origin, so the drawing
                        // fills the bitmap it was sized for.
                        renderOptions.viewPort(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                        svg.renderToCanvas(canvas, renderOptions)
                        imageStream = ByteArrayOutputStream()
                        // JPEG has no alpha channel, so transparent areas of the SVG are not kept
                        // as transparency.
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            QUALITY,
                            imageStream,
                        )
                        // The bitmap is recycled only after compress, because its pixels are
                        // already encoded into imageStream.
                        bitmap.recycle()
                    } else {
                        // decodeStream returns null for data it cannot decode. The compress call
                        // below then throws, and the catch reports the failure.
                        val imageBitmap =
                            BitmapFactory.decodeStream(
                                responseBody.source().inputStream(),
                            )
                        imageStream = ByteArrayOutputStream()
                        imageBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            QUALITY,
                            imageStream,
                        )
                        imageBitmap.recycle()
                    }

                    // Both branches assign imageStream, so this buffer always holds the
                    // recompressed JPEG bytes.
                    val resultByteBuffer = ByteBuffer.wrap(imageStream.toByteArray())
                    callback.onDataReady(resultByteBuffer)
                } catch (throwable: Exception) {
                    // Failures anywhere from the network call through decoding are logged here and
                    // then handed to Glide.
                    Timber.e(throwable)
                    callback.onLoadFailed(throwable)
                }
            }
    }

    /**
     * DEFAULT_SIZE is in dp and goes through the dp extension before use. QUALITY is the JPEG
     * quality on the 0 to 100 scale.
     */
    companion object {
        private const val SVG_TYPE = "image/svg"
        private const val ERROR_SIZE = -1f
        private const val QUALITY = 70
        private const val DEFAULT_SIZE = 60
    }
}
