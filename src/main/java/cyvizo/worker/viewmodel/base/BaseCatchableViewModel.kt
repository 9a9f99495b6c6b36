/*
 * Gives view models a shared way to launch coroutines in viewModelScope under an exception
 * handler. Each runSafety overload launches func, in some cases after a delay. An uncaught failure
 * is then logged, reported to Firebase and handed to the overridable onErrorCatch hook. Callers
 * can instead pass their own handler, such as one built by emptyExceptionHandler.
 */
package cyvizo.worker.viewmodel.base

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cyvizo.worker.utils.extensions.reportToFirebase

@Deprecated("")
open class BaseCatchableViewModel : ViewModel() {

    /**
     * This runs for failures that escape a runSafety launch, and it logs and reports each one
     * before calling onErrorCatch.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            exception.reportToFirebase()
            onErrorCatch(exception)
        }
    }

    fun <T> runSafety(func: suspend () -> T): Job = runSafety(func, 0L)

    fun <T> runSafety(func: suspend () -> T, debounce: Long): Job =
        viewModelScope.launch(coroutineExceptionHandler) {
            // The delay can be cancelled, so with debounce 300, cancelling the returned Job within
            // 300 ms means func never runs; with 0 it starts at once.
            delay(debounce)
            func()
        }

    // The given context is combined with the default exception handler
    fun <T> runSafety(
        func: suspend () -> T,
        debounce: Long,
        context: CoroutineContext? = null
    ): Job = viewModelScope.launch(if (context == null) coroutineExceptionHandler else context + coroutineExceptionHandler) {
        // The default handler is added after context, so it replaces any handler inside context,
        // while other elements such as a dispatcher are kept.
        delay(debounce)
        func()
    }

    /**
     * Here handler is on the left of plus, so a handler inside context would replace it; this
     * overload never delays.
     */
    fun <T> runSafety(func: suspend () -> T, handler: CoroutineExceptionHandler, context: CoroutineContext? = null): Job =
        viewModelScope.launch(if (context != null) handler + context else handler) {
            func()
        }

    /**
     * Method to override which will be called when viewModelScope.launch function occurs
     * a catchable exception.
     *
     * @param throwable is the related occurred exception.
     */
    open fun onErrorCatch(throwable: Throwable) {
    }

    fun recordException(throwable: Throwable) = throwable.reportToFirebase()

    /**
     * The returned handler only forwards the exception to onHandled, with no logging, no reporting
     * and no onErrorCatch call.
     */
    fun emptyExceptionHandler(onHandled: (Throwable) -> Unit): CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onHandled(exception)
        }
    }
}
