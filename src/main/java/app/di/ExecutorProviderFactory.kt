/*
 * Turns one of four qualified Executors from the component container into a CoroutineDispatcher,
 * chosen by the selector the instance was built with. The companion holds one shared instance per
 * selector value, 0 to 3, for registration with the container. The container calls create, which
 * always goes through provide, so the dispatcher comes from provide whatever the selector.
 */
package app.di

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread

class ExecutorProviderFactory(
    val selector: Int,
) : ComponentFactory<Any> {

    /**
     * JvmField exposes each instance as a plain static field to Java callers, with no getter.
     */
    companion object {
        @JvmField
        val backgroundExecutorProvider =
            ExecutorProviderFactory(0)
        @JvmField
        val uiExecutorProvider =
            ExecutorProviderFactory(1)
        @JvmField
        val blockingExecutorProvider =
            ExecutorProviderFactory(2)
        @JvmField
        val liteExecutorProvider =
            ExecutorProviderFactory(3)
    }

    /**
     * Each call looks the executor up again and wraps it anew, so two calls return two dispatchers
     * over the same executor.
     */
    fun provide(container: ComponentContainer): CoroutineDispatcher {
        return when (selector) {
            0 -> {
                val old = container.get(Qualified.qualified(Background::class.java, Executor::class.java)) as Executor
                old.asCoroutineDispatcher()
            }
            1 -> {
                val old = container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)) as Executor
                old.asCoroutineDispatcher()
            }
            2 -> {
                val old = container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)) as Executor
                old.asCoroutineDispatcher()
            }
            else -> {
                // Selector 3 lands here, and so does any value outside 0 to 3, which therefore
                // gets the Lightweight executor.
                val old = container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)) as Executor
                old.asCoroutineDispatcher()
            }
        }
    }

    /**
     * All four branches make the same call, so the selector only matters inside provide.
     */
    override fun create(container: ComponentContainer): Any {
        return when (selector) {
            0 -> provide(container)
            1 -> provide(container)
            2 -> provide(container)
            else -> provide(container)
        }
    }
}
