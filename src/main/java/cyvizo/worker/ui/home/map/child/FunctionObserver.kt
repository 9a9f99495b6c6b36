/*
 * Adapts a function taking Any? into a lifecycle Observer that passes each changed value to it,
 * with hashCode kept in line with equals.
 */
package cyvizo.worker.ui.home.map.child

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
