/*
 * Each user action on the spec filter screen is its own sealed subtype, so a handler's `when` over
 * these intents can cover every case exhaustively.
 */
package cyvizo.worker.ui.filter.main.specs.models

import cyvizo.worker.domain.models.common.SpecModel

sealed class FilterSpecListIntent {
    data class UpdateSearchText(val text: String): FilterSpecListIntent()
    data class SpecItemPressed(val item: SpecModel): FilterSpecListIntent()
    data object SelectButtonPressed: FilterSpecListIntent()
    data object ResetPressed: FilterSpecListIntent()
    data object BackButtonPressed: FilterSpecListIntent()
}
