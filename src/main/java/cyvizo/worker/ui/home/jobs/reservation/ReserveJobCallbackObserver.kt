/*
 * Wraps a ReserveJobCallback as a LiveData observer and passes each emitted value, null included,
 * straight to the callback.
 */
package cyvizo.worker.ui.home.jobs.reservation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ReserveJobCallbackObserver(private val function: ReserveJobCallback) : Observer<Any?>,
  FunctionAdapter {
  override fun onChanged(p0: Any?) {
    function.invoke(p0)
  }

  /**
   * Two wrappers around the same callback compare equal, so removing an observer finds it by its
   * callback.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      return this.functionDelegate == other.functionDelegate
    } else false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()

  override val functionDelegate: Function<*>
    get() = function
}
