// Stand-in for orbit-mvi (org.orbitmvi:orbit-core), which no registry here serves: a small working
// container written from this app's calls, not the library's code.
package org.orbitmvi.orbit.syntax

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.IntentContext

/** What an intent block can do with its container: read state, reduce it, post side effects. */
open class Syntax<STATE : Any, SIDE_EFFECT : Any>(private val container: Container<STATE, SIDE_EFFECT>) {

    val state: STATE
        get() = container.stateFlow.value

    suspend fun reduce(reducer: IntentContext<STATE>.() -> STATE) {
        container.reduce(reducer)
    }

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
        container.postSideEffect(sideEffect)
    }
}
