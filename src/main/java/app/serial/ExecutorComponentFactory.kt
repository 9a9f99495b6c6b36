package app.serial

import components.ComponentFactory
import components.Qualified
import container.ComponentContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.Ui
import java.util.concurrent.Executor

/**
 * factory selects the executor qualifier: 0 Blocking, 1 Background, 2 Lightweight, and any other
 * value Ui.
 */
class ExecutorComponentFactory(@JvmField val factory: Int) : ComponentFactory {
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

    fun createDispatcher(container: ComponentContainer): CoroutineDispatcher = when (factory) {
        // Each call wraps the executor found in the container in a new dispatcher.
        0 -> container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
        1 -> container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
        2 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
        else -> container.get(Qualified(Ui::class.java, Executor::class.java)) as Executor
    }.asCoroutineDispatcher()

    override fun create(container: ComponentContainer): CoroutineDispatcher = createDispatcher(container)
}
