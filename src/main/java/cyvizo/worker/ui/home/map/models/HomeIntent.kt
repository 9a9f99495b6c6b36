/*
 * Lists the actions sent to the home screen; some carry a location, a picked date or the pressed
 * filter.
 */
package cyvizo.worker.ui.home.map.models

import java.util.Date
import cyvizo.worker.data.location.AppLatLng

sealed class HomeIntent {
    data class AutoUpdateLocation(val latestLatLng: AppLatLng): HomeIntent()

    data object FiltersChanged: HomeIntent()

    data object DialogCancelRecommendedButtonPressed: HomeIntent()

    data object DialogApplyRecommendedButtonPressed: HomeIntent()

    data object DialogApplyDateFilterButtonPressed: HomeIntent()

    data class DateFilterFromSchedule(val pickedDate: Date): HomeIntent()

    /**
     * source records which tab the filter press came from.
     */
    data class FastFilterButtonPressed(
        val fastFilter: FastFilterModel,
        val source: ActiveHomeTab,
    ): HomeIntent()
}
