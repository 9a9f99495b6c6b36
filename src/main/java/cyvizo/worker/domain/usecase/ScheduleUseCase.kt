/*
 * Chooses the schedule banner and the screen to open for missing documents, based on the documents
 * that the active schedules require. activeSchedules and missedDocs live in the companion object,
 * so every instance shares them. activeSchedules must be set before getBannerState runs.
 * getBannerState rewrites missedDocs, which loadMissedDocsFlow reads right after calling it.
 */
package cyvizo.worker.domain.usecase

import androidx.fragment.app.Fragment
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.SnilsDocumentsFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.documents.models.SnilsFlowState
import cyvizo.worker.ui.schedule.helper.ScheduleBannerModel
import cyvizo.worker.ui.view.schedule.ViewScheduleBanner
import cyvizo.worker.utils.DocumentUtils

class ScheduleUseCase(
    private val documentUtils: DocumentUtils,
    private val dictionaryRepository: DictionaryRepository
) {

    companion object {
        var missedDocs: List<DocumentGroupType> = emptyList()
        var activeSchedules: List<ScheduleModel> = emptyList()
    }

    // Updates missedDocs with the documents that are neither approved nor waiting for review
    fun getBannerState(): ScheduleBannerModel {
        val docs = activeSchedules
            .flatMap { it.documents }
            .distinct()
            .map {
                // Each distinct document group is paired with its state, so a group shared by two
                // schedules is checked once.
                it to documentUtils.getGroupTypeState(it)
            }
        val docsState = docs
            .map { it.second }
        // all() is true on an empty list, so no schedules or no documents also give DocsApproved.
        return if (docsState.all { it == DocumentUtils.DocumentState.APPROVED }) {
            missedDocs = emptyList()
            ScheduleBannerModel(ViewScheduleBanner.State.DocsApproved)
        } else if (docsState.any { it != DocumentUtils.DocumentState.APPROVED && it != DocumentUtils.DocumentState.WAITING }) {
            missedDocs = docs
                .filter { it.second != DocumentUtils.DocumentState.APPROVED && it.second != DocumentUtils.DocumentState.WAITING }
                .map { it.first }
            missedDocs.map {
                it.toUINameInScheduleBanner()
            }.let {
                ScheduleBannerModel(ViewScheduleBanner.State.MissedDocs(it))
            }
        } else {
            // Reached when every document is approved or waiting and at least one is waiting.
            missedDocs = emptyList()
            ScheduleBannerModel(ViewScheduleBanner.State.DocsCheck)
        }
    }

    // The SNILS screen is shown only when SNILS is the sole missing document
    suspend fun loadMissedDocsFlow(): Fragment? {
        // Called only to refresh missedDocs; the banner itself is discarded.
        getBannerState()
        return if (missedDocs.isEmpty()) null else {
            // missedDocs is non-empty here and has no duplicates, so this holds only when SNILS is
            // the one missing group.
            if (missedDocs.all { it == DocumentGroupType.SNILS }) {
                SnilsDocumentsFragment().apply {
                    arguments = SnilsDocumentsFragment.getArgs(SnilsFlowState.ScheduleDocumentListFlow)
                }
            } else {
                val documentListFlowModel = DocumentListFlowState.ScheduleDocumentListFlow(
                    missedDocs
                )
                // Without an approved passport the flow starts at the citizenship screen and
                // carries the same missing list.
                if (dictionaryRepository.isPassportApproved()) {
                    DocumentsListFragment.newInstance(documentListFlowModel)
                } else {
                    CitizenshipFragment.newInstance(
                        documentListFlowModel
                    )
                }
            }
        }
    }
}
