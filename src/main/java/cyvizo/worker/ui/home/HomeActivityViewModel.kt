/*
 * Handles home-screen actions in an Orbit-style view model: uiAction routes each HomeAction to a
 * private intent. That intent either updates shared data or posts a navigation side effect. The
 * job filter lives on GetJobsUseCase rather than in HomeState, so a change made here reaches every
 * reader of that use case. Errors thrown inside intents end up in handleError.
 */
package cyvizo.worker.ui.home

import cyvizo.worker.DictionaryHolder
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.home.models.HomeAction
import cyvizo.worker.ui.home.models.HomeSideEffect
import cyvizo.worker.ui.home.models.HomeState
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class HomeActivityViewModel(
    private val infoUseCase: InfoUseCase,
    private val jobUseCase: GetJobsUseCase,
    private val dictionaryRepository: DictionaryRepository,
    private val dictionaryHolder: DictionaryHolder
) : BaseOrbitCatchableViewModel<HomeState, HomeSideEffect>(HomeState()) {

    private fun applyRecommended(isRecommended: Boolean) = intent {
        // Copies the current filter with only the recommended flag changed, so every other filter
        // field keeps its value.
        jobUseCase.filterData = jobUseCase.filterData.copy(isRecommended = isRecommended)
    }

    private fun documentDeeplink(docGroup: DocumentGroupType) =
        intent {
            postSideEffect(
                HomeSideEffect.Navigation(
                    if (docGroup == DocumentGroupType.PASSPORT && dictionaryRepository.isPassportApproved()) {
                        CitizenshipFragment.newInstance(
                            DocumentListFlowState.ProfileDocumentListFlow(docGroup)
                        )
                    } else
                        DocumentsListFragment.newInstance(
                            DocumentListFlowState.ProfileDocumentListFlow(docGroup)
                        )
                )
            )
        }

    private fun onResume() = intent {
        // Refetches the required documents on every resume, so the holder used for job reservation
        // reflects the latest server answer.
        dictionaryHolder.docsForJobReservation = infoUseCase.getRequiredDocs()
    }

    override fun handleError(throwable: Throwable) {
        throwable.reportToFirebase()
    }

    fun uiAction(action: HomeAction) {
        when (action) {
            is HomeAction.RecommendedDeeplink -> applyRecommended(action.isRecommended)
            is HomeAction.DocumentDeeplink -> documentDeeplink(action.docGroup)
            is HomeAction.OnResume -> onResume()
        }
    }
}
