package cyvizo.worker

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import kotlin.LazyThreadSafetyMode
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.data.processor.ImageStreamLoaderFactory
import okhttp3.OkHttpClient
import r0.F_2
import java.nio.ByteBuffer

class GlideImageLoader : z0.a_2(), P7.a_2 {
    // Resolved lazily from the Koin root scope
    private val okHttpClient: OkHttpClient by lazy<OkHttpClient>(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes only one thread run the Koin lookup; the others wait and get the same
        // client.
        getKoin().a.b.a(OkHttpClient::class, null, null)
    }
    override fun getKoin(): O7.a_2 = t1.a_2.getKoin()
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val modelLoaderFactory = ImageStreamLoaderFactory()
        val loaderRegistry = registry.a
        // The registry lock is taken before the factory lock. Keep this order anywhere both are
        // held, or threads can deadlock.
        synchronized(loaderRegistry) {
            val multiFactory = loaderRegistry.a
            synchronized(multiFactory) {
                // Prepend so the image model loader is tried before existing entries
                multiFactory.a.add(0, F_2(ImageModel::class.java, ByteBuffer::class.java, modelLoaderFactory))
            }
            // Drop cached loaders after the change
            loaderRegistry.b.b.clear()
        }
        // Reading okHttpClient here runs the lazy Koin lookup the first time components are
        // registered.
        registry.i(k0.b_2(okHttpClient))
    }
}
