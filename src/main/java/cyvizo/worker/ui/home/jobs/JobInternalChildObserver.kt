package cyvizo.worker.ui.home.jobs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; equality follows the wrapped function.
internal class JobInternalChildObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two wrappers around the same function are equal, so a second wrapper can match or remove an
   * observer added through the first.
   */
  override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  /**
   * The hash follows the wrapped function so that it stays consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
