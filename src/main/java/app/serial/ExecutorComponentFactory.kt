/*
 * Supplies kotlinx CoroutineDispatchers for Firebase component registration, built from Firebase's
 * qualified executors. The integer factory picks the qualifier: 0 Blocking, 1 Background, 2
 * Lightweight, and any other value UiThread. Four shared instances cover those codes. create
 * simply forwards to createDispatcher, which looks the executor up in the container and wraps it.
 */
package app.serial

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import java.util.concurrent.Executor

class ExecutorComponentFactory(@JvmField val factory: Int) : ComponentFactory<CoroutineDispatcher> {
    companion object {
        @JvmField
        val blockingExecutor = ExecutorComponentFactory(0)
        @JvmField
        val backgroundExecutor = ExecutorComponentFactory(1)
        @JvmField
        val lightweightExecutor = ExecutorComponentFactory(2)
        @JvmField
        val uiExecutor = ExecutorComponentFactory(3)
    }

    /**
     * Each call wraps the looked-up Executor in a new dispatcher, so two create calls return
     * distinct dispatcher objects backed by the same executor when the container returns the same
     * instance.
     */
    fun createDispatcher(container: ComponentContainer): CoroutineDispatcher = when (factory) {
        0 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)) as Executor
        1 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java)) as Executor
        2 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)) as Executor
        else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)) as Executor
    }.asCoroutineDispatcher()

    override fun create(container: ComponentContainer): CoroutineDispatcher = createDispatcher(container)
}
