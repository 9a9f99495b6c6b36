/*
 * Suspend function that hands each home side effect to the activity's handleSideEffect.
 */
package cyvizo.worker.ui.home

import cyvizo.worker.ui.home.models.HomeSideEffect

class HomeSideEffectHandler(
        private val activity: HomeActivity
) : suspend (HomeSideEffect) -> Unit {

    override suspend fun invoke(sideEffect: HomeSideEffect) {
        activity.handleSideEffect(sideEffect)
    }
}
