/*
 * Suspend function that passes each HomeState to the activity's handleState.
 */
package cyvizo.worker.ui.home

import cyvizo.worker.ui.home.models.HomeState

class HomeStateHandler(
        private val activity: HomeActivity
) : suspend (HomeState) -> Unit {

    override suspend fun invoke(state: HomeState) {
        activity.handleState(state)
    }
}
