package cyvizo.worker.data.processor

import java.nio.ByteBuffer
import r0.ModelLoader
import r0.ModelLoaderFactory
import r0.MultiModelLoaderFactory

/**
 * Each build returns a new stateless loader, so teardown has nothing to release.
 */
internal class ImageStreamLoaderFactory : ModelLoaderFactory<ImageModel, ByteBuffer> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, ByteBuffer> =
        ImageStreamLoader()

    override fun teardown() {
        // no-op
    }
}
