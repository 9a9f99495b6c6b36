/*
 * Base for Orbit view models that builds the state container from initialState with default
 * settings, so no custom exception handler is installed.
 */
package cyvizo.worker.viewmodel.base

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

abstract class BaseOrbitUIViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE
) : ContainerHost<STATE, SIDE_EFFECT>, ViewModel() {

    override val container: Container<STATE, SIDE_EFFECT> =
        container(initialState)
}
