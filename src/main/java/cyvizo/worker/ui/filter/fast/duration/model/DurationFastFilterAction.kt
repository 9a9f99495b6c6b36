/*
 * Closed set of user inputs that a duration fast-filter screen can send.
 */
package cyvizo.worker.ui.filter.fast.duration.model

import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel

sealed class DurationFastFilterAction {

    /**
     * Carries the tapped DurationModel, while the other actions carry no data.
     */
    data class DurationPressed(val durationModel: DurationModel): DurationFastFilterAction()
    data object ApplyButtonPressed: DurationFastFilterAction()
    data object ResetButtonPressed: DurationFastFilterAction()
    data object BackButtonPressed: DurationFastFilterAction()
}
