/*
 * Builds Glide load data for an ImageModel, using the url both as the cache key and as the id an
 * ImageStreamFetcher fetches by. It accepts every model and ignores width, height and options.
 */
package cyvizo.worker.data.processor

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer

internal class ImageStreamLoader : ModelLoader<ImageModel, ByteBuffer> {
    override fun buildLoadData(
        model: ImageModel,
        width: Int,
        height: Int,
        options: Options,
    ): LoadData<ByteBuffer> =
        LoadData(
            ObjectKey(model.url),
            ImageStreamFetcher(model.url),
        )

    override fun handles(model: ImageModel): Boolean = true
}
