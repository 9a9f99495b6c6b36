/*
 * Base for Orbit view models whose container installs a handler that only records uncaught
 * exceptions. The stack trace is printed in debug builds, and every exception, cancellations
 * included, is reported to Firebase. Unlike BaseOrbitCatchableViewModel, subclasses get no error
 * callback.
 */
package cyvizo.worker.viewmodel.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.reportToFirebase
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

abstract class BaseOrbitViewModel<STATE : Any, SIDE_EFFECT : Any>(initialState: STATE) : ContainerHost<STATE, SIDE_EFFECT>, ViewModel() {

    private val handler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            recordException(exception)
        }
    }

    /**
     * handler is declared above this property, so it is already initialized when the container is
     * built with it.
     */
    override val container: Container<STATE, SIDE_EFFECT> =
        container(initialState, buildSettings = {
            exceptionHandler = handler
        })

    fun recordException(throwable: Throwable) {
        if (BuildTypeUtils.isDebugBuild()) throwable.printStackTrace()
        throwable.reportToFirebase()
    }
}
