// Stand-in for orbit-mvi (org.orbitmvi:orbit-core), which no registry here serves: a small working
// container written from this app's calls, not the library's code.
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

interface Container<STATE : Any, SIDE_EFFECT : Any> {
    /** The current state and its changes. */
    val stateFlow: StateFlow<STATE>

    /** Side effects; each one reaches one collector, and waits in a buffer while none collects. */
    val sideEffectFlow: Flow<SIDE_EFFECT>

    /** Launches [orbitIntent] on the container's scope. */
    fun orbit(orbitIntent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job

    /** Runs [orbitIntent] in the calling coroutine. */
    suspend fun inlineOrbit(orbitIntent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit)

    /** Replaces the state with what [reducer] builds from the current one. */
    fun reduce(reducer: IntentContext<STATE>.() -> STATE)

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT)
}

/** Settings of a container built by `container(...)`; exceptionHandler receives failures of intents. */
class RealSettingsBuilder {
    var exceptionHandler: CoroutineExceptionHandler? = null
}

/** Creates a container whose intents run on [parentScope]. [onCreate] runs as the first intent. */
fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.container(
    initialState: STATE,
    buildSettings: RealSettingsBuilder.() -> Unit = {},
    onCreate: (suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit)? = null
): Container<STATE, SIDE_EFFECT> {
    val settings = RealSettingsBuilder().apply(buildSettings)
    val scope = settings.exceptionHandler?.let { this + it } ?: this
    return RealContainer<STATE, SIDE_EFFECT>(initialState, scope).also { created ->
        onCreate?.let { created.orbit(it) }
    }
}

internal class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    private val scope: CoroutineScope
) : Container<STATE, SIDE_EFFECT> {

    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.BUFFERED)

    override val stateFlow: StateFlow<STATE> = state
    override val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffects.receiveAsFlow()

    override fun orbit(orbitIntent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        scope.launch { SimpleSyntax(this@RealContainer).orbitIntent() }

    override suspend fun inlineOrbit(orbitIntent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit) {
        SimpleSyntax(this).orbitIntent()
    }

    override fun reduce(reducer: IntentContext<STATE>.() -> STATE) {
        state.update { current -> IntentContext(current).reducer() }
    }

    override suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
        sideEffects.send(sideEffect)
    }
}
