/*
 * Handles a picked location suggestion by storing it on the view model as the search object. When
 * the suggestion has both coordinates, it also stores them as the last location. It then reduces
 * state to show the suggestion's address, clear the suggestion list and reset the radius to
 * NoRestriction.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LocationItemPressedBlock(
    private val viewModel: NewFilterViewModel,
    private val selectedItem: GeoDataNewModel
) {

    suspend operator fun invoke(syntax: SimpleSyntax<NewFilterState, *>) {
        viewModel.pickedSearchObject = selectedItem.toFilterGeoModel()

        // If lat or lon is null, only pickedSearchObject changes and the state is left as it was.
        selectedItem.lon
            ?.also { lon ->
                selectedItem.lat?.also { lat ->
                    viewModel.appLastLocation = AppLatLng(lat, lon, 0.0f)
                    syntax.reduce { createLocationState(selectedItem, viewModel, this) }
                }
            }
    }

    private companion object {

        fun createLocationState(
            selectedItem: GeoDataNewModel,
            viewModel: NewFilterViewModel,
            scope: IntentContext<NewFilterState>,
        ): NewFilterState {
            // Copies the current state, so every field not listed here keeps its value.
            return (scope.state as NewFilterState).copy(
                isLoading = false,
                addressString = selectedItem.addressToString(),
                locationItemList = emptyList(),
                isSaveLocationButtonVisible = viewModel.checkGeoButtons(lat = selectedItem.lat, lon = selectedItem.lon),
                radiusType = FilterRadiusType.NoRestriction,
            )
        }
    }
}
