/*
 * Reacts to edits of the address text. Blank text resets the radius settings, and text equal to
 * the stored address does nothing. Any other text cancels the running geocoder job and starts a
 * new one that runs ApplyAddressSuggestionsIntent.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.Syntax

internal class UpdateAddressTextIntent(
    private val addressText: String,
    private val viewModel: NewFilterViewModel,
) {


    suspend fun Syntax<NewFilterState, *>.invoke() {
        val addressString = state.addressString
        if (addressText.isBlank()) {
            // The stored addressString and the suggestion list are left unchanged here.
            reduce { resetRadiusType(state) }
        } else {
            if (addressString == addressText) {
                // Identical text would only repeat the same lookup, so it is skipped.
                return
            } else {
                // Only one geocoder lookup runs at a time
                viewModel.geocoderJob?.cancel()
                // The job is kept on the view model so that the next edit can cancel it.
                viewModel.geocoderJob = viewModel.intent(true) {
                    with(ApplyAddressSuggestionsIntent(addressText, viewModel)) { invoke() }
                }
            }
        }
    }

    companion object {
        /**
         * Disables the radius type and hides the save-location button.
         */
        fun resetRadiusType(
            state: NewFilterState,
        ) = state.copy(
            radiusType = FilterRadiusType.NotEnabled,
            isSaveLocationButtonVisible = false
        )
    }
}
