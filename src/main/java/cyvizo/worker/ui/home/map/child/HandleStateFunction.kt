/*
 * Wraps the fragment's state handler as a suspend function object, usable wherever a suspend
 * (HomeMapSubState) -> Unit is expected.
 */
package cyvizo.worker.ui.home.map.child

import cyvizo.worker.ui.home.map.child.models.HomeMapSubState

/**
 * Dispatches each [HomeMapSubState] to [HomeMapSubFragment.handleState].
 */
class HandleStateFunction(
    private val fragment: HomeMapSubFragment
) : suspend (HomeMapSubState) -> Unit {
    override suspend fun invoke(state: HomeMapSubState) {
        fragment.handleState(state)
    }
}
