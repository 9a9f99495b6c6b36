// Stand-in for orbit-mvi (org.orbitmvi:orbit-compose), which no registry here serves: written from
// this app's calls, not the library's code.
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.orbitmvi.orbit.ContainerHost

/** The container's state as Compose state, updated while the lifecycle is at least [lifecycleState]. */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED
): State<STATE> = container.stateFlow.collectAsStateWithLifecycle(minActiveState = lifecycleState)

/** Hands side effects to [sideEffect] while the lifecycle is at least [lifecycleState]. */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: SIDE_EFFECT) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(container, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            container.sideEffectFlow.collect { sideEffect(it) }
        }
    }
}
