package cyvizo.worker

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import kotlin.LazyThreadSafetyMode
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.data.processor.ImageStreamLoaderFactory
import okhttp3.OkHttpClient
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.nio.ByteBuffer

class GlideImageLoader : AppGlideModule(), KoinComponent {
    // Resolved lazily from the Koin root scope
    private val okHttpClient: OkHttpClient by lazy<OkHttpClient>(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes only one thread run the Koin lookup; the others wait and get the same
        // client.
        getKoin().get(OkHttpClient::class, null, null)
    }
    override fun getKoin(): Koin = GlobalContext.get()
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val modelLoaderFactory = ImageStreamLoaderFactory()
        // Prepend so the image model loader is tried before existing entries; Glide drops its
        // cached loaders after the change
        registry.prepend(ImageModel::class.java, ByteBuffer::class.java, modelLoaderFactory)
        // Reading okHttpClient here runs the lazy Koin lookup the first time components are
        // registered.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
