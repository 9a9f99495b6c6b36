/*
 * Defines the closed set of inputs the onboarding screen can send: text edits, button and item
 * presses, location updates and spec list changes. Data objects carry no payload, while data
 * classes carry the one value the handler needs, so a `when` over this sealed class can cover
 * every case.
 */
package cyvizo.worker.ui.onboarding.main

import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.ui.onboarding.model.ISpecModel

sealed class OnBoardingIntent {

    data object InitScreen : OnBoardingIntent()

    data class UpdateNameText(
        val name: String,
    ) : OnBoardingIntent()

    data class UpdateAddressText(
        val locationText: String,
    ) : OnBoardingIntent()

    data object PressedFindCurrentLocation : OnBoardingIntent()
    data class PressedCitizenshipItem(
        val citizenship: CitizenshipTypeModel,
    ) : OnBoardingIntent()

    data class PressedLocationItem(
        val appLatLng: GeoDataNewModel
    ) : OnBoardingIntent()

    /**
     * The device position arrives as an AppLatLng here, while PressedLocationItem carries a
     * GeoDataNewModel picked from the address list.
     */
    data class GeoLocationChanged(
        val appLatLng: AppLatLng
    ) : OnBoardingIntent()

    data object PressedNextButton : OnBoardingIntent()

    data class RemoveSpec(val spec : ISpecModel) : OnBoardingIntent()

    data object PressedBack : OnBoardingIntent()

    data object UpdateSpecList : OnBoardingIntent()
}
