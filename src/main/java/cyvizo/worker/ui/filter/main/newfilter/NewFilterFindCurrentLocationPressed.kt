/*
 * Fills the filter address from the device location. It takes the cached or the last known
 * location and shows loading. It then looks up geo items for the coordinates through
 * infoRepository and writes the first result into pickedSearchObject and the state. With no
 * location at all it returns before touching state.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.data.location.ApplicationLocationManager
import org.orbitmvi.orbit.syntax.simple.IntentContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun NewFilterViewModel.runFindCurrentLocationPressed(
    syntax: SimpleSyntax<NewFilterState, NewFilterSideEffect>
) {
    if (appLastLocation == null) {
        // Fetched only while no location is cached, and later presses reuse the cached value.
        appLastLocation = ApplicationLocationManager.lastKnownLocation
    }

    // With no location, loading is never shown and the state stays unchanged.
    val lastLocation = appLastLocation ?: return

    syntax.reduce(::reduceLocationLoading)

    // An empty result keeps the previous address and pickedSearchObject.
    val geoItem = infoRepository
        .getGeoByCoordinates(
            lastLocation.latitude,
            lastLocation.longitude
        ).firstOrNull()

    if (geoItem != null) {
        pickedSearchObject = geoItem.toFilterGeoModel()
    }

    // Loading is cleared and radius reset to NoRestriction whether or not a geo item was found.
    // The save button's visibility comes from checkGeoButtons on the raw coordinates.
    syntax.reduce {
        state.copy(
            isFilterApplied = false,
            addressString = geoItem?.addressToString() ?: state.addressString,
            isLocationLoading = false,
            radiusType = FilterRadiusType.NoRestriction,
            isSaveLocationButtonVisible = checkGeoButtons(lastLocation.latitude, lastLocation.longitude)
        )
    }
}

private fun reduceLocationLoading(scope: IntentContext<NewFilterState>): NewFilterState {
    return scope.state.copy(
        isFilterApplied = false,
        isLocationLoading = true
    )
}
