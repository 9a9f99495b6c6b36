/*
 * Looks up address suggestions for the typed text in the view model's info repository, then stores
 * the text and the returned list in filter state.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class ApplyAddressSuggestionsIntent(
    private val addressText: String,
    private val viewModel: NewFilterViewModel,
) {

    suspend fun Syntax<NewFilterState, *>.invoke() {
        val suggests = viewModel.infoRepository.getGeoByAddress(addressText, 10)
        // The address text is written only after the lookup returns, together with its results.
        reduce {
            state.copy(
                false,
                addressString = addressText,
                locationItemList = suggests
            )
        }
    }

}
