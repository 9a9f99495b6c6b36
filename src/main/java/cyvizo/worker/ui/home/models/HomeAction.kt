/*
 * Sealed set of inputs for the home screen: two deeplink kinds, each carrying its payload, and a
 * resume signal.
 */
package cyvizo.worker.ui.home.models

import cyvizo.worker.domain.models.common.DocumentGroupType

sealed class HomeAction {
    data class RecommendedDeeplink(val isRecommended: Boolean) : HomeAction()
    data class DocumentDeeplink(val docGroup: DocumentGroupType) : HomeAction()
    data object OnResume : HomeAction()
}
