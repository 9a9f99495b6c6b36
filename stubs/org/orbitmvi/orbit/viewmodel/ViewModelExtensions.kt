// Stand-in for orbit-mvi (org.orbitmvi:orbit-viewmodel), which no registry here serves: written from
// this app's calls, not the library's code.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.RealSettingsBuilder
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.container as scopedContainer

/** A container living in the ViewModel's scope. */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    buildSettings: RealSettingsBuilder.() -> Unit = {},
    onCreate: (suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit)? = null
): Container<STATE, SIDE_EFFECT> = viewModelScope.scopedContainer(initialState, buildSettings, onCreate)

/** Hands states and side effects to the callbacks while [lifecycleOwner] is at least [lifecycleState]. */
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    state: (suspend (state: STATE) -> Unit)? = null,
    sideEffect: (suspend (sideEffect: SIDE_EFFECT) -> Unit)? = null
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            state?.let { onState -> launch { container.stateFlow.collect { onState(it) } } }
            sideEffect?.let { onSideEffect -> launch { container.sideEffectFlow.collect { onSideEffect(it) } } }
        }
    }
}
