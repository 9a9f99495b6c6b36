/*
 * Holds the immutable onboarding screen state. The defaults give an idle screen with empty address
 * and spec lists, the Next button disabled, and no error or citizenship chosen, so that screen is
 * what a default instance yields.
 */
package cyvizo.worker.ui.onboarding.main

import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.onboarding.model.ISpecModel

data class OnBoardingState(
    val addressList: List<GeoDataNewModel> = emptyList(),
    val addressString: String = "",
    val selectedSpecList: List<ISpecModel> = emptyList(),
    val isNextButtonLoading: Boolean = false,
    val isAddressLoading: Boolean = false,
    val isNextButtonEnable: Boolean = false,
    val errorMessage: UiText? = null,
    val selectedCitizenship: CitizenshipTypeModel? = null,
)
