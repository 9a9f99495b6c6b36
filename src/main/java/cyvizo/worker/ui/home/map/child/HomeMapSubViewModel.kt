/*
 * Turns the filter stored in the jobs use case into the radius overlay for the map, made of a
 * circle around the search point, its label and its visibility. The view sends actions through
 * uiAction. FilterChanged reads filterData and rebuilds the state. ResetRadius clears the stored
 * radius first and then blanks the overlay.
 */
package cyvizo.worker.ui.home.map.child

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import cyvizo.worker.R
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.home.map.child.models.HomeMapSubAction
import cyvizo.worker.ui.home.map.child.models.HomeMapSubSideEffect
import cyvizo.worker.ui.home.map.child.models.HomeMapSubState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class HomeMapSubViewModel(
    private val jobsUseCase: GetJobsUseCase
) : BaseOrbitCatchableViewModel<HomeMapSubState, HomeMapSubSideEffect>(
    initialState = HomeMapSubState()
) {

    fun uiAction(action: HomeMapSubAction) {
        when (action) {
            HomeMapSubAction.FilterChanged -> filterChanged()
            HomeMapSubAction.ResetRadius -> resetRadius()
        }
    }

    private fun filterChanged() = intent(registerIdling = true) {
        val selectedSearchLatLng = jobsUseCase.filterData.selectedSearchLatLng
        val selectedRadiusKm = jobsUseCase.filterData.selectedRadiusKm

        // A circle needs both the search point and the radius. If either is missing, the circle is
        // null, which also hides the radius view.
        val newCircle = if (selectedRadiusKm == null || selectedSearchLatLng == null) {
            null
        } else {
            // The radius in km is multiplied by 1000, so 5 km gives 5000.0f.
            Circle(
                Point(selectedSearchLatLng.lat, selectedSearchLatLng.lon),
                (selectedRadiusKm * 1000).toFloat()
            )
        }

        reduce {
            reduceFilterState(newCircle, selectedRadiusKm, state)
        }
    }
    private fun resetRadius() = intent(registerIdling = true) {
        // Only the radius is cleared, so the chosen search point stays in the filter for the next
        // FilterChanged.
        jobsUseCase.filterData = jobsUseCase.filterData.copy(selectedRadiusKm = null)
        reduce {
            reduceResetState(state)
        }
    }


    private fun reduceFilterState(
        circle: Circle?,
        filterRadiusKm: Int?,
        state: HomeMapSubState
    ): HomeMapSubState {
        return state.copy(
            radiusCircle = circle,
            radiusViewText = if (filterRadiusKm == null) {
                UiText.DynamicString("")
            } else {
                UiText.StringResource(R.string.radius_km, filterRadiusKm)
            },
            radiusViewVisibility = circle != null,
        )
    }

    private fun reduceResetState(state: HomeMapSubState): HomeMapSubState {
        return state.copy(
            radiusCircle = null,
            radiusViewText = UiText.DynamicString(""),
            radiusViewVisibility = false,
        )
    }


    /**
     * Errors reach the view as a ShowError side effect posted from a new intent.
     */
    override fun handleError(throwable: Throwable) {
        intent(registerIdling = true) {
            postSideEffect(HomeMapSubSideEffect.ShowError(throwable))
        }
    }
}
