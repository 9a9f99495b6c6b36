/*
 * Sealed set of user actions on the brand filter screen, so a handler can match every case
 * exhaustively; only two carry data, a tapped item or search text.
 */
package cyvizo.worker.ui.filter.main.brands.models

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

sealed class FilterBrandListIntent {

    data object BackButtonPressed : FilterBrandListIntent()

    data object ResetPressed : FilterBrandListIntent()

    data class BrandItemPressed(val item: FilterItemUiModel) : FilterBrandListIntent()

    data object SelectButtonPressed : FilterBrandListIntent()

    data class UpdateSearchText(val text: String) : FilterBrandListIntent()
}
