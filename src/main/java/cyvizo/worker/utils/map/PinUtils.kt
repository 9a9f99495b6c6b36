/*
 * Supplies map pin drawables: a bundled default icon created once and reused, and remote icons
 * fetched with Glide and kept in a process-wide set keyed by URL. getPinIcon answers through a
 * callback, at once for an empty or cached URL and otherwise asynchronously. getPinCacheOrDefault
 * is the synchronous lookup that never downloads.
 */
package cyvizo.worker.utils.map

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import cyvizo.worker.GlideApp
import java.lang.ref.WeakReference

object PinUtils {

    /**
     * Entries are never removed; storing the same URL again with another drawable adds a second
     * pair, and lookups return the earliest match.
     */
    internal val pinCache: MutableSet<Pair<String, Drawable>> = mutableSetOf()
    private var defaultIcon: Drawable? = null

    /**
     * The first caller's context decides the drawable; later contexts are ignored once it is
     * stored.
     */
    fun getDefaultPinIcon(context: Context): Drawable {
        if (defaultIcon == null) {
            defaultIcon = ContextCompat.getDrawable(context, cyvizo.worker.R.drawable.ic_map_pin)
        }
        return defaultIcon!!
    }

    fun getPinCacheOrDefault(
        context: Context,
        pinUrl: String?,
    ) = pinCache.firstOrNull { it.first == pinUrl }
        ?.second
        ?: getDefaultPinIcon(context)

    fun getPinIcon(
        weakContext: WeakReference<Context>,
        pinUrl: String?,
        onLoadListener: (Drawable) -> Unit,
    ) {

        if (pinUrl.isNullOrEmpty()) {
            weakContext.get()?.let { context ->
                onLoadListener.invoke(getDefaultPinIcon(context))
            }
            return
        }

        // The return inside let leaves getPinIcon itself, so a cache hit skips the download.
        pinCache.firstOrNull { it.first == pinUrl }
            ?.second
            ?.let { drawable ->
                onLoadListener.invoke(drawable)
                return
            }

        // If the context has already been collected, nothing is loaded and the callback is never
        // called.
        weakContext.get()?.let { context ->
            GlideApp
                .with(context)
                .load(pinUrl)
                .into(object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        if (pinUrl != null) {
                            pinCache.add(pinUrl to resource)
                        }
                        onLoadListener.invoke(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        weakContext.get()?.let { context ->
                            onLoadListener.invoke(getDefaultPinIcon(context))
                        }
                    }

                    // A download can call the listener more than once: the default icon when it
                    // starts, then either the image or, on clear, the default again.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        weakContext.get()?.let { context ->
                            onLoadListener.invoke(getDefaultPinIcon(context))
                        }
                    }
                })
        }
    }

    fun isX5RetailGroup(clientId: String) = clientId == "622b18d72df48e0008e18209"
}
