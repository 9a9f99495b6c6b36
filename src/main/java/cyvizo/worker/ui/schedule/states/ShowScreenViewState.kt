/*
 * Immutable view state that wraps a single ShowScreenModel.
 */
package cyvizo.worker.ui.schedule.states

import cyvizo.worker.ui.schedule.model.ShowScreenModel

data class ShowScreenViewState(
    val state: ShowScreenModel
)
