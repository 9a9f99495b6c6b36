/*
 * Closed set of user inputs for the brand fast-filter screen, so a `when` over it can cover every
 * case.
 */
package cyvizo.worker.ui.filter.fast.brands.models

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

sealed class BrandFastFilterAction {

    /**
     * The only input that carries data: the tapped filter item.
     */
    data class SpecItemPressed(
        val specModel: FilterItemUiModel
    ) : BrandFastFilterAction()

    data object BackButtonPressed : BrandFastFilterAction()

    data object ResetButtonPressed : BrandFastFilterAction()

    data object ApplyButtonPressed : BrandFastFilterAction()
}
