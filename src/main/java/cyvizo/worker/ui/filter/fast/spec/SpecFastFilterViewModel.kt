/*
 * Backs a quick filter screen for picking specs. On creation it loads every spec from infoUseCase
 * and turns each into a selectable item, with the icon chosen by night mode and the tick set if
 * the spec is already in the shared filter. Screen actions reach it through uiAction and change
 * the private item list, and every change pushes a fresh copy of that list into state. On apply,
 * the ticked items are turned back into specs, written into filterUseCase.filterData, and sent
 * back in a bundle with a navigation side effect.
 */
package cyvizo.worker.ui.filter.fast.spec

import androidx.core.os.bundleOf
import cyvizo.worker.AppPreferences
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterAction
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.spec.models.SpecFastFilterState
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class SpecFastFilterViewModel(
    private val filterUseCase: GetJobsUseCase,
    private val preferences: AppPreferences,
    private val infoUseCase: InfoUseCase,
) : BaseOrbitCatchableViewModel<SpecFastFilterState, SpecFastFilterSideEffect>(initialState = SpecFastFilterState()) {

    private val isNightMode = NightModeUtils.getNightMode(preferences)

    private var defaultSpecList = listOf<SpecModel>()

    private var specUiModelList =  mutableListOf<FilterItemUiModel>()

    /**
     * Captured once at construction, so isNew compares against the filter as it was when the
     * screen opened, not against the last apply.
     */
    private val oldFilter = filterUseCase.filterData

    private fun applyButtonPressed() = intent {

        // Items are matched back to specs by name, since the init block stores each spec's name as
        // the item id; result keeps the order of defaultSpecList.
        val selectedIds = specUiModelList.filter { it.isSelected }.map { it.id }

        val result = defaultSpecList.filter {
            it.name in selectedIds
        }

        filterUseCase.filterData =
            filterUseCase.filterData.copy(
                filteredSpecs = ArrayList(result)
            )

        val isNew = oldFilter != filterUseCase.filterData

        val bundle = bundleOf(
            "KEY_BUNDLE_FILTER_ROOT_IS_NEW" to isNew,
            "KEY_BUNDLE_FILTER_MODEL" to filterUseCase.filterData
        )

        postSideEffect(
            SpecFastFilterSideEffect.NavigationBackWithBundle(bundle = bundle)
        )

    }

    private fun backButtonPressed() = intent {
        postSideEffect(SpecFastFilterSideEffect.NavigationBack)
    }

    private fun resetButtonPressed() = intent(registerIdling =  true) {
        // Builds a new list with every tick cleared, leaving the item objects already held in
        // state untouched.
        specUiModelList = specUiModelList.map {
            it.copy(
                isSelected = false
            )
        }.toMutableList()

        reduce {
            // toList gives state a snapshot, so later edits to the mutable list cannot change a
            // state already emitted.
            state.copy(specUiModelList.toList())
        }
    }

    private fun updateSelectedList(specModel: FilterItemUiModel) = intent(registerIdling =  true) {

        // Matches by display text, not id; if two items share a text, only the first is toggled.
        val index = specUiModelList.indexOfFirst {
            it.text == specModel.text
        }

        if (index != -1) {
            // Flips the flag of the pressed model, so pressing an item with isSelected false
            // stores it as true.
            specUiModelList[index] = specModel.copy(
                isSelected = !specModel.isSelected
            )

            reduce {
                state.copy(specUiModelList.toList())
            }
        }

    }

    init {
        intent(registerIdling =  true) {

            defaultSpecList = infoUseCase.getInfoSpecs().toMutableList()

            val filteredSpecList = filterUseCase.filterData.filteredSpecs

            specUiModelList = defaultSpecList.map {
                FilterItemUiModel(
                    id = it.name,
                    image = if (isNightMode) it.iconModel.darkIconBase64 else it.iconModel.lightIconBase64,
                    text =  it.specName,
                    isSelected = filteredSpecList?.contains(it) ?: false
                )
            }.toMutableList()

            reduce {
                state.copy(specUiModelList.toList())
            }
        }
    }


    override fun handleError(throwable: Throwable) {
        intent(registerIdling = true) {
            postSideEffect(SpecFastFilterSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: SpecFastFilterAction) {
        when (action) {
            is SpecFastFilterAction.SpecItemPressed -> updateSelectedList(action.specModel)
            is SpecFastFilterAction.BackButtonPressed -> backButtonPressed()
            is SpecFastFilterAction.ApplyButtonPressed -> applyButtonPressed()
            is SpecFastFilterAction.ResetButtonPressed -> resetButtonPressed()
        }
    }

}
