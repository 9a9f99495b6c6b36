/*
 * Wraps the fragment's side-effect handler as a suspend function object, so it can be passed
 * wherever a suspend (HomeMapSubSideEffect) -> Unit is expected.
 */
package cyvizo.worker.ui.home.map.child

import cyvizo.worker.ui.home.map.child.models.HomeMapSubSideEffect

/**
 * Dispatches each [HomeMapSubSideEffect] to [HomeMapSubFragment.handleSideEffect].
 */
class HandleSideEffectFunction(
    private val fragment: HomeMapSubFragment
) : suspend (HomeMapSubSideEffect) -> Unit {
    override suspend fun invoke(effect: HomeMapSubSideEffect) {
        fragment.handleSideEffect(effect)
    }
}
