/*
 * Wraps a TransferListFragmentHandler as a LiveData Observer that passes each value to it.
 * Equality and hash go by the wrapped handler, so two adapters around one handler count as the
 * same observer when removed or compared.
 */
package cyvizo.worker.ui.profile.transfer.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TransferListObserverAdapter(
    private val function: TransferListFragmentHandler
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
