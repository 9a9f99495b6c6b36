/*
 * Wraps a lambda as a LiveData Observer that forwards each emitted value to it.
 */
package cyvizo.worker.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
		private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

	override fun onChanged(value: T) {
		function(value)
	}

	/**
	 * Equality and the hash code follow the wrapped function, so two wrappers around the same
	 * lambda compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}

	override fun getFunctionDelegate(): Function<*> = function
}
