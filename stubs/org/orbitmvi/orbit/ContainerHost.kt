// Stand-in for orbit-mvi (org.orbitmvi:orbit-core), which no registry here serves: a small working
// container written from this app's calls, not the library's code.
package org.orbitmvi.orbit

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {

    val container: Container<STATE, SIDE_EFFECT>

    /** Starts [transformer] on the container's scope; it may read state, reduce and post side effects. */
    fun intent(
        registerIdling: Boolean = true,
        transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit
    ): Job = container.orbit(transformer)

    /** Runs [transformer] in the calling coroutine, as part of the running intent. */
    suspend fun subIntent(transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit) {
        container.inlineOrbit(transformer)
    }
}
