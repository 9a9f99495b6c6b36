/*
 * Enumerates the inputs a spec search can receive as a sealed hierarchy, so a `when` over them can
 * be exhaustive; only two cases carry data.
 */
package cyvizo.worker.ui.onboarding.spec.models

import cyvizo.worker.domain.models.common.SpecModel

sealed class SearchSpecOnBoardingAction {
    data object SelectButtonPressed : SearchSpecOnBoardingAction()
    data class UpdateSearchText(val text: String) : SearchSpecOnBoardingAction()
    data class SpecItemPressed(val specModel: SpecModel) : SearchSpecOnBoardingAction()
    data object ResetButtonPressed : SearchSpecOnBoardingAction()
    data object SavedCustomButtonPressed : SearchSpecOnBoardingAction()
    data object BackButtonPressed : SearchSpecOnBoardingAction()

}
