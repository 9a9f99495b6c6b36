/*
 * Static helpers that Java can call through @JvmStatic and @JvmField. They measure view edges,
 * margins and widths with layout direction taken into account, and they also open assets, check
 * preconditions, filter maps, build executors, create digests and format strings. The two mutable
 * fields are shared by the whole process, and assetManager must be assigned before openAsset is
 * used. The view helpers return 0 for a null view instead of throwing.
 */
package util

import component.ComponentHost
import config.ConfigComponent
import config.RemoteConfig
import executor.ShutdownHook
import listener.ClickListener
import text.StringUtil
import threads.NamedThreadFactory
import android.content.res.AssetManager
import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor.DiscardPolicy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

object ViewUtils {
    /**
     * Read by openAsset and isInitialized, and null until it is assigned from outside.
     */
    @JvmField
    var assetManager: AssetManager? = null

    @JvmField
    var sharedInstance: ClickListener? = null

    /**
     * Gives the x of the start edge in parent coordinates, which is right under RTL and left
     * otherwise, moved inward by paddingStart when isResolveRtl is true. For example, RTL with
     * right=100 and paddingStart=8 gives 92.
     */
    @JvmStatic
    fun getHorizontalStart(view: View?, isResolveRtl: Boolean): Int {
        return if (view == null) 0
        else {
            val isRtlLocal = view.isRtl
            when {
                isRtlLocal -> if (isResolveRtl) view.right - view.paddingStart else view.right
                isResolveRtl -> view.left + view.paddingStart
                else -> view.left
            }
        }
    }

    /**
     * Mirrors getHorizontalStart: the end edge is left under RTL and right otherwise, so LTR with
     * right=200, paddingEnd=10 and isResolveRtl gives 190.
     */
    @JvmStatic
    fun getHorizontalEnd(view: View?, isResolveRtl: Boolean): Int {
        return if (view == null) 0
        else {
            val isRtlLocal = view.isRtl
            when {
                isRtlLocal -> if (isResolveRtl) view.left + view.paddingEnd else view.left
                isResolveRtl -> view.right - view.paddingEnd
                else -> view.right
            }
        }
    }

    /**
     * The inner call takes an IntArray, so it binds to View's own method rather than recursing,
     * and it fills the array with screen x and y.
     */
    @JvmStatic
    fun View.getLocationOnScreen(): Point {
        val xy = intArrayOf(0, 0)
        getLocationOnScreen(xy)
        return Point(xy[0], xy[1])
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openAsset(path: String?): InputStream {
        // This branch only logs, so execution still reaches the !! below, which throws
        // NullPointerException while assetManager is unset.
        if (assetManager == null) {
            Log.e(
                "PdfBox-Android",
                "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use"
            )
        }
        return assetManager!!.open(path)
    }

    @JvmStatic
    fun getFirebaseInstance(): RemoteConfig =
        ComponentHost.getInstance().get(ConfigComponent::class.java).getDefault()

    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String?) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    /**
     * Keeps the entries whose values are non-null, in the input's iteration order, so {a=1,
     * b=null} gives {a=1}. A null key survives if its value is non-null.
     */
    @JvmStatic
    fun filterNonNullValues(map: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> {
        return LinkedHashMap(LinkedHashMap<Any?, Any?>().apply {
            map.forEach {
                if (it.value != null) {
                    put(it.key, it.value)
                }
            }
        })
    }

    /**
     * An empty list returns normally. Otherwise the first element goes through
     * StringUtil.requireEmpty and then a NullPointerException is thrown.
     */
    @JvmStatic
    fun throwIfNotEmpty(errorMessages: List<Any?>) {
        errorMessages.forEach {
            StringUtil.requireEmpty(it)
            throw NullPointerException()
        }
    }

    /**
     * Builds a single worker thread fed by an unbounded queue, so tasks run one at a time in
     * submission order. A runtime shutdown hook thread is given the executor and the name.
     */
    @JvmStatic
    fun newShutdownExecutor(name: String): ExecutorService {
        val threadFactory: ThreadFactory = NamedThreadFactory(
            name,
            AtomicLong(1)
        )
        // The unconfigurable wrapper hides the pool's setters. Because the queue is unbounded,
        // rejection comes once the executor is shut down, and DiscardPolicy then drops new tasks
        // silently.
        val executor: ExecutorService = Executors.unconfigurableExecutorService(
            ThreadPoolExecutor(
                /* corePoolSize = */ 1,
                /* maximumPoolSize = */ 1,
                /* keepAliveTime = */ 0L,
                /* unit = */ TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
                /* threadFactory = */ threadFactory,
                /* handler = */ DiscardPolicy()
            )
        )
        Runtime.getRuntime().addShutdownHook(
            Thread(
                ShutdownHook(name, executor, TimeUnit.SECONDS),
                "Crashlytics Shutdown Hook for $name"
            )
        )
        return executor
    }

    /**
     * Each call returns a fresh MD5 digest, so callers do not have to share one. The checked
     * NoSuchAlgorithmException is rethrown unchecked.
     */
    @JvmStatic
    fun getMd5Digest(): MessageDigest {
        return try {
            MessageDigest.getInstance("MD5")
        } catch (ex: NoSuchAlgorithmException) {
            throw RuntimeException(ex)
        }
    }

    /**
     * layoutParams must be a MarginLayoutParams, or the cast throws.
     */
    @JvmStatic
    fun getMarginEnd(view: View?): Int =
        if (view == null) 0 else (view.layoutParams as MarginLayoutParams).marginEnd

    @JvmStatic
    fun getMarginStart(view: View?): Int =
        if (view == null) 0 else (view.layoutParams as MarginLayoutParams).marginStart

    @JvmStatic
    fun getViewWidth(view: View?): Int = view?.width ?: 0

    @JvmStatic
    val View.isRtl: Boolean
        get() = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun isInitialized(): Boolean = assetManager != null

    /**
     * Throws an IllegalArgumentException with no message when expression is false.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }


    /**
     * Replaces each %s in the template with the next argument, in order. Extra arguments are added
     * in square brackets at the end, and extra placeholders stay as literal text, so ("%s + %s",
     * 1, 2, 3) gives "1 + 2 [3]".
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // render every argument to a string in place, tolerating a failing toString()
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        // values is the same array as args, so the loops below read these rendered strings.
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // Builds fallback text from the class name and the identity hash, so toString
                    // is not called a second time.
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Stops when the arguments run out or indexOf finds no further %s. templateStart then
        // marks the unused tail that is appended below.
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
