/*
 * Keeps the duration choices for a quick filter screen and turns user actions into state changes
 * and navigation side effects. On creation, it copies the shared interval list and marks an
 * interval as selected when the use case's current filter already contains it. A tap toggles one
 * interval, and reset reloads the shared list. Apply writes the selected intervals into the use
 * case's filter data. It then navigates back with a bundle saying whether the filter differs from
 * the one seen at construction.
 */
package cyvizo.worker.ui.filter.fast.duration

import androidx.core.os.bundleOf
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterAction
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.duration.model.DurationFastFilterState
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.viewmodel.base.BaseOrbitUIViewModel

class DurationFastFilterViewModel(
    private val filterUseCase: GetJobsUseCase,
) : BaseOrbitUIViewModel<DurationFastFilterState, DurationFastFilterSideEffect>(
    initialState = DurationFastFilterState(),
) {

    /**
     * This snapshot is taken once, at construction, so isNew reports changes made since the screen
     * opened, not since an earlier apply.
     */
    private val oldFilter: FilterData = filterUseCase.filterData

    init {
        initAction()
    }

    private fun applyButtonPressed() = intent(registerIdling = true) {
        val filterData = filterUseCase.filterData
        val jobDurationList = state.jobDurationList
        // Only the selected models are kept, so when none are selected the filter holds an empty
        // list rather than null.
        filterUseCase.filterData = filterData.copy(
            filteredDurationIntervals = jobDurationList.filter { it.isSelected },
        )
        val isNew = oldFilter != filterUseCase.filterData
        postSideEffect(
            DurationFastFilterSideEffect.NavigationBackWithBundle(
                bundleOf(
                    "KEY_BUNDLE_FILTER_ROOT_IS_NEW" to isNew,
                    "KEY_BUNDLE_FILTER_MODEL" to filterUseCase.filterData,
                )
            )
        )
    }

    private fun backButtonPressed() = intent(registerIdling = true) {
        postSideEffect(DurationFastFilterSideEffect.NavigationBack)
    }

    private fun initAction() {
        intent(registerIdling = true) {
            filterUseCase.filterData.filteredDurationIntervals?.map { it.durationInterval }
                .let { list ->
                    GetJobsUseCase.JOB_DURATION_INTERVAL_LIST.map {
                        // Intervals are matched by durationInterval alone, and a null filter list
                        // leaves every interval unselected.
                        it.copy(isSelected = list?.contains(it.durationInterval) ?: false)
                    }.toMutableList()
                }.let { newList ->
                    reduce { state.copy(newList) }
                }
        }
    }

    private fun resetButtonPressed() = intent(registerIdling = true) {
        reduce { state.copy(GetJobsUseCase.JOB_DURATION_INTERVAL_LIST) }
    }

    private fun updateSelectedDuration(durationModel: DurationModel) {
        intent(registerIdling = true) {
            // The tapped interval's model is flipped, and all other models pass through unchanged.
            state.jobDurationList.map { model ->
                if (model.durationInterval == durationModel.durationInterval) {
                    model.copy(isSelected = !model.isSelected)
                } else {
                    model
                }
            }.let { newList ->
                reduce { state.copy(newList) }
            }
        }
    }

    /**
     * This is the single entry point from the UI, and each action starts its own intent.
     */
    fun uiAction(action: DurationFastFilterAction) {
        when (action) {
            is DurationFastFilterAction.ApplyButtonPressed -> applyButtonPressed()
            is DurationFastFilterAction.BackButtonPressed -> backButtonPressed()
            is DurationFastFilterAction.DurationPressed -> updateSelectedDuration(action.durationModel)
            is DurationFastFilterAction.ResetButtonPressed -> resetButtonPressed()
        }
    }
}
