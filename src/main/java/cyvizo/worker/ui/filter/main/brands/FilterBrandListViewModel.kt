/*
 * Shows a searchable, multi-select list of brands for a filter screen and returns the chosen
 * brands to the previous screen in a bundle. On creation it loads every brand from InfoUseCase,
 * wraps each in a FilterItemUiModel and pre-selects those whose id is in initBrandIdList.
 * Selection lives in allBrandUiModelList, while searchText only narrows what is shown, so hidden
 * items keep their selection. Each intent rebuilds the shown list, button text and flags from
 * these fields.
 */
package cyvizo.worker.ui.filter.main.brands

import androidx.core.os.bundleOf
import cyvizo.worker.R
import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListIntent
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListSideEffect
import cyvizo.worker.ui.filter.main.brands.models.FilterBrandListState
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class FilterBrandListViewModel(
    private val initBrandIdList: List<String>,
    private val infoUseCase: InfoUseCase
) : BaseOrbitCatchableViewModel<FilterBrandListState, FilterBrandListSideEffect>(FilterBrandListState()) {
    /**
     * Domain brands as loaded; kept so selected ids can be turned back into BrandModel objects for
     * the result.
     */
    private var allBrandList: List<BrandModel> = emptyList()
    /**
     * Master list of every brand with its selection flag, whatever the search text; every change
     * replaces the whole list.
     */
    private var allBrandUiModelList: MutableList<FilterItemUiModel> = mutableListOf()
    private var searchText: String = ""

    init {
        initAction()
    }

    fun uiAction(action: FilterBrandListIntent) {
        when (action) {
            is FilterBrandListIntent.BackButtonPressed -> {
                backButtonPressed()
            }
            is FilterBrandListIntent.BrandItemPressed -> {
                brandItemPressed(action.item)
            }
            is FilterBrandListIntent.ResetPressed -> {
                resetPressed()
            }
            is FilterBrandListIntent.SelectButtonPressed -> {
                selectButtonPressed()
            }
            is FilterBrandListIntent.UpdateSearchText -> {
                updateSearchText(action.text)
            }
        }
    }

    // With a selection, navigate back without a result; otherwise return an empty brand list.
    private fun backButtonPressed() = intent {
        if (selectedBrandList.isNotEmpty()) {
            postSideEffect(FilterBrandListSideEffect.NavigationBack)
        } else {
            val bundle = bundleOf("KEY_BUNDLE_FILTER_BRAND_LIST" to listOf<BrandModel>())
            postSideEffect(FilterBrandListSideEffect.NavigationBackWithBundle(bundle))
        }
    }

    private fun brandItemPressed(brandModel: FilterItemUiModel) = intent {
        // Builds a new list instead of changing items in place, so a list already handed to state
        // is left unchanged.
        allBrandUiModelList = allBrandUiModelList.map { brand ->
            if (brand.id == brandModel.id) brand.copy(isSelected = !brand.isSelected) else brand
        }.toMutableList()
        reduce {
            // Only the selection changed here, so the list's visibility is not recomputed; the
            // button label gets the new selected count.
            state.copy(filterItemList = getFilteredBrands(), buttonText = UiText.StringResource(R.string.all_filters_brands_hint, selectedBrandCount), isButtonEnabled = isButtonEnabled)
        }
    }

    private fun resetPressed() = intent {
        // Clears selections on every brand, including ones hidden by the current search.
        allBrandUiModelList = allBrandUiModelList.map { it.copy(isSelected = false) }.toMutableList()
        reduce {
            state.copy(filterItemList = getFilteredBrands(), buttonText = UiText.StringResource(R.string.all_filters_brands_hint, selectedBrandCount), isButtonEnabled = isButtonEnabled)
        }
    }

    private fun selectButtonPressed() = intent {
        val bundle = bundleOf("KEY_BUNDLE_FILTER_BRAND_LIST" to selectedBrandList)
        postSideEffect(FilterBrandListSideEffect.NavigationBackWithBundle(bundle))
    }

    private fun updateSearchText(text: String) = intent {
        searchText = text
        reduce {
            // Selection is untouched here, so the button text and enabled flag keep their current
            // values.
            state.copy(filterItemList = getFilteredBrands().toList(), isBrandListVisible = isBrandListVisible)
        }
    }

    private fun initAction() = intent {
        allBrandList = infoUseCase.getBrandList()
        allBrandUiModelList = allBrandList.map { brand ->
            FilterItemUiModel(brand.id, brand.logoUrl, brand.name, initBrandIdList.contains(brand.id))
        }.toMutableList()
        reduce {
            // Shows the full list, not getFilteredBrands(); searchText is still empty at this
            // point.
            state.copy(filterItemList = allBrandUiModelList, buttonText = UiText.StringResource(R.string.all_filters_brands_hint, selectedBrandCount), isBrandListVisible = isBrandListVisible, isButtonEnabled = isButtonEnabled, isLoading = false)
        }
    }

    /**
     * Case-insensitive substring match: "ad" matches "Adidas" and "Nomad", and an empty search
     * text matches every brand.
     */
    private fun getFilteredBrands(): List<FilterItemUiModel> = allBrandUiModelList.filter { brand ->
        brand.text.contains(searchText, true)
    }

    private val isBrandListVisible: Boolean
        get() = getFilteredBrands().isNotEmpty()

    private val isButtonEnabled: Boolean
        get() = selectedBrandCount > 0

    private val selectedBrandList: List<BrandModel>
        get() {
            val selectedBrandIdList = allBrandUiModelList.filter { brand ->
                brand.isSelected
            }.map { brand -> brand.id }
            // Result keeps the order of allBrandList, not the order in which items were selected.
            return allBrandList.filter { brand -> selectedBrandIdList.contains(brand.id) }
        }

    private val selectedBrandCount: Int
        get() = allBrandUiModelList.count { it.isSelected }

    /**
     * Clears the loading flag so the screen does not stay on its loading state, then shows the
     * error in a snackbar.
     */
    override fun handleError(throwable: Throwable) {
        throwable.reportToFirebase()
        intent {
            reduce {
                state.copy(isLoading = false)
            }
            postSideEffect(FilterBrandListSideEffect.SnackBar(throwable))
        }
    }
}
