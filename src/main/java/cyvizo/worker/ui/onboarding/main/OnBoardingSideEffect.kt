/*
 * One-shot onboarding effects, where navigating back carries the last known location, which may be
 * null.
 */
package cyvizo.worker.ui.onboarding.main

import cyvizo.worker.data.location.AppLatLng

sealed class OnBoardingSideEffect {

    data class NavigationBack(val appLastLocation: AppLatLng?) : OnBoardingSideEffect()

    data object Empty : OnBoardingSideEffect()
}
