/*
 * Holds the screen's duration options, with an empty list by default.
 */
package cyvizo.worker.ui.filter.fast.duration.model

import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel

data class DurationFastFilterState(
    val jobDurationList: List<DurationModel> = emptyList()
)
