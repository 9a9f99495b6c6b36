/*
 * Lets Glide create an ImageStreamLoader for ImageModel to ByteBuffer loads. build ignores
 * multiFactory and returns a new loader on each call, and teardown has nothing to release.
 */
package cyvizo.worker.data.processor

import java.nio.ByteBuffer
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class ImageStreamLoaderFactory : ModelLoaderFactory<ImageModel, ByteBuffer> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, ByteBuffer> =
        ImageStreamLoader()

    override fun teardown() {
        // no-op
    }
}
