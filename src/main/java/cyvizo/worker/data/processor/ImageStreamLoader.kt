package cyvizo.worker.data.processor

import E0.UrlKey
import java.nio.ByteBuffer
import l0.LoadOptions
import r0.LoadData
import r0.ModelLoader

internal class ImageStreamLoader : ModelLoader<ImageModel, ByteBuffer> {
    /**
     * The requested width and height are ignored; the output size comes from the image itself.
     */
    override fun buildLoadData(
        model: ImageModel,
        width: Int,
        height: Int,
        options: LoadOptions,
    ): LoadData<ByteBuffer> =
        LoadData(
            UrlKey(model.url),
            ImageStreamFetcher(model.url),
        )

    override fun handles(model: ImageModel): Boolean = true
}
