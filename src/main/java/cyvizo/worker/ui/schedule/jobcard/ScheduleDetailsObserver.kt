package cyvizo.worker.ui.schedule.jobcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a ScheduleDetailsHandler to a LiveData Observer that forwards each value. Equality and
 * hash follow the wrapped handler, so two adapters around the same handler count as equal, for
 * example in removeObserver.
 */
internal class ScheduleDetailsObserver(private val function: ScheduleDetailsHandler) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override val functionDelegate: Function<*>
        get() = this.function

    override fun equals(other: Any?): Boolean {
        val isEqual = if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
        return isEqual
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
