/*
 * Runs a quick brand-filter screen on top of the shared filter data held by filterUseCase. On
 * creation it loads the brand list, marks brands already in the current filter as selected and
 * appends selected brands that are not in that list. User actions arrive through uiAction and edit
 * the mutable brandUiModelList, and each change is pushed to state as an immutable copy. Apply
 * writes the selected brands back into filterUseCase.filterData and navigates back with a flag
 * telling whether the filter differs from the one seen at construction.
 */
package cyvizo.worker.ui.filter.fast.brands

import androidx.core.os.bundleOf
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterAction
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterSideEffect
import cyvizo.worker.ui.filter.fast.brands.models.BrandFastFilterState
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class BrandFastFilterViewModel(
    private val filterUseCase: GetJobsUseCase,
    private val infoUseCase: InfoUseCase
) : BaseOrbitCatchableViewModel<BrandFastFilterState, BrandFastFilterSideEffect>(
    BrandFastFilterState()
) {

    private var defaultBrandList: List<BrandModel> = emptyList()
    private var brandUiModelList: MutableList<FilterItemUiModel> = mutableListOf()
    /**
     * Captured once when the view model is built, so apply compares the final filter against the
     * filter as it was before this screen made any edits.
     */
    private val oldFilter: FilterData = filterUseCase.filterData

    init {
        initAction()
    }

    private fun applyButtonPressed() = intent {
        // Selection is read only from the UI list, so items toggled or reset but never applied do
        // not touch the shared filter.
        val specsTitle = brandUiModelList.filter { it.isSelected }.map { it.id }
        // Brands are looked up in both sources because appended items exist only in
        // filteredBrands; distinctBy keeps the first match, so a default-list entry wins over a
        // filtered one with the same id.
        val specs = (defaultBrandList + filterUseCase.filterData.filteredBrands.orEmpty())
            .filter { it.id in specsTitle }
            .distinctBy { it.id }

        filterUseCase.filterData = filterUseCase.filterData.copy(
            filteredBrands = ArrayList(specs)
        )

        postSideEffect(
            BrandFastFilterSideEffect.NavigationBackWithBundle(
                bundleOf(
                    "KEY_BUNDLE_FILTER_ROOT_IS_NEW" to (oldFilter != filterUseCase.filterData),
                    "KEY_BUNDLE_FILTER_MODEL" to filterUseCase.filterData
                )
            )
        )
    }

    private fun backButtonPressed() = intent {
        postSideEffect(BrandFastFilterSideEffect.NavigationBack)
    }

    private fun initAction() {
        intent {
            reduce { state.copy(isLoading = true) }
            defaultBrandList = infoUseCase.getFastFilterBrandList().toMutableList()

            val filter = filterUseCase.filterData
            brandUiModelList = defaultBrandList.map {
                FilterItemUiModel(
                    id = it.id,
                    text = it.name,
                    image = it.logoUrl,
                    isSelected = filter.filteredBrands?.contains(it) ?: false
                )
            }.toMutableList()

            val oldIds = brandUiModelList.map { it.id }

            // Selected brands missing from the default list are appended as selected items
            filter.filteredBrands?.forEach {
                if (it.id !in oldIds) {
                    brandUiModelList.add(
                        FilterItemUiModel(
                            id = it.id,
                            text = it.name,
                            image = it.logoUrl,
                            isSelected = true
                        )
                    )
                }
            }

            reduce {
                state.copy(
                    fastFilterItemList = brandUiModelList.toList(),
                    isLoading = false
                )
            }
        }
    }

    private fun resetButtonPressed() = intent {
        // Reset only clears flags in the UI list, and filterData stays as it was until apply runs.
        brandUiModelList = brandUiModelList.map {
            it.copy(isSelected = false)
        }.toMutableList()

        reduce {
            state.copy(fastFilterItemList = brandUiModelList.toList())
        }
    }

    private fun updateSelectedList(specModel: FilterItemUiModel) = intent {
        // Items are matched by text, not id, so when two items share a name only the first one is
        // replaced.
        val index = brandUiModelList.indexOfFirst { it.text == specModel.text }
        if (index != -1) {
            // The new flag is taken from the passed model, not from the stored item, and the
            // passed model replaces the stored item.
            brandUiModelList[index] = specModel.copy(isSelected = !specModel.isSelected)
            reduce {
                state.copy(fastFilterItemList = brandUiModelList.toList())
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // Errors are reported to the UI as a side effect rather than stored in state.
        intent {
            postSideEffect(BrandFastFilterSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: BrandFastFilterAction) {
        when (action) {
            is BrandFastFilterAction.BackButtonPressed -> backButtonPressed()
            is BrandFastFilterAction.ResetButtonPressed -> resetButtonPressed()
            is BrandFastFilterAction.ApplyButtonPressed -> applyButtonPressed()
            is BrandFastFilterAction.SpecItemPressed ->
                updateSelectedList(action.specModel)
        }
    }
}
