/*
 * Base for Orbit view models whose container sends every uncaught exception through one handler.
 * Each exception is recorded: its stack trace is printed in debug builds and it is reported to
 * Firebase. Every exception except a cancellation is then passed to the subclass's handleError.
 */
package cyvizo.worker.viewmodel.base

import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.reportToFirebase
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

abstract class BaseOrbitCatchableViewModel<STATE : Any, SIDE_EFFECT : Any>(initialState: STATE) : ContainerHost<STATE, SIDE_EFFECT>, ViewModel() {

    private val handler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            recordException(exception)
            if (exception !is CancellationException) {
                handleError(exception)
            }
        }
    }

    /**
     * Keep handler declared above this property: properties initialize from top to bottom, so
     * handler must already exist when container(...) is built with it.
     */
    override val container: Container<STATE, SIDE_EFFECT> =
        container(initialState, buildSettings = {
            exceptionHandler = handler
        })

    abstract fun handleError(throwable: Throwable)

    fun recordException(throwable: Throwable) {
        if (BuildTypeUtils.isDebugBuild()) throwable.printStackTrace()
        throwable.reportToFirebase()
    }

}
