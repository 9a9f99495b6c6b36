package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.ui.filter.main.newfilter.models.FilterRadiusType
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterSideEffect
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterState
import cyvizo.worker.data.location.ApplicationLocationManager
import org.orbitmvi.orbit.syntax.e_2
import org.orbitmvi.orbit.syntax.g_2

internal suspend fun NewFilterViewModel.runFindCurrentLocationPressed(
    g: g_2<NewFilterState, NewFilterSideEffect>
) {
    // The last location is looked up only while none is cached. If it is still null, the function
    // returns before touching state.
    if (appLastLocation == null) {
        appLastLocation = ApplicationLocationManager.getLastKnownLocation()
    }

    val lastLocation = appLastLocation ?: return

    // Loading is set only once a location exists, and the final update below clears it.
    g.c(::reduceLocationLoading)

    val geoItem = infoRepository
        .getGeoByCoordinates(
            lastLocation.latitude,
            lastLocation.longitude
        ).firstOrNull()

    // With no geocoding result, the earlier pickedSearchObject and addressString stay.
    if (geoItem != null) {
        pickedSearchObject = geoItem.toFilterGeoModel()
    }

    // Radius resets to NoRestriction even when no address was found.
    g.c { e ->
        e.a.copy(
            isFilterApplied = false,
            addressString = geoItem?.addressToString() ?: e.a.addressString,
            isLocationLoading = false,
            salaryRadiusType = FilterRadiusType.NoRestriction,
            isRadiusClicksEnabled = checkGeoButtons(lastLocation.latitude, lastLocation.longitude)
        )
    }
}

private fun reduceLocationLoading(e: e_2<NewFilterState, NewFilterSideEffect>): NewFilterState {
    return e.a.copy(
        isFilterApplied = false,
        isLocationLoading = true
    )
}
