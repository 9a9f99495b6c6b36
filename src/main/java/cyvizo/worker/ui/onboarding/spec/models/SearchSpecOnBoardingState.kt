/*
 * Immutable state holding all specs, the chosen ones and button settings.
 */
package cyvizo.worker.ui.onboarding.spec.models

import cyvizo.worker.R
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.ui.common.models.UiText

data class SearchSpecOnBoardingState(
    val allSpecs: List<SpecModel> = emptyList(),
    val selectedSpecList: List<SpecModel> = emptyList(),
    val buttonText: UiText = UiText.StringResource(R.string.select_multiple_spec, selectedSpecList.size),
    val isCustomSpecButtonEnabled: Boolean = true
)
