/*
 * Describes the four ways a user can arrive at the document list; each flow is Parcelable and
 * carries the document groups it requires. Callers pick a flow, and its type selects the analytics
 * source reported when a document is added.
 */
package cyvizo.worker.ui.profile.documents.models

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics.base.DocAddedSource
import kotlinx.parcelize.Parcelize
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.profile.ProfileRootFragment

sealed class DocumentListFlowState(
    open var requiredDocs: List<DocumentGroupType>,
) : Parcelable {

    /**
     * The when has no else branch, so adding a subclass won't compile until it gets a branch here.
     * As a member extension, it can only be called within a DocumentListFlowState receiver scope.
     */
    fun DocumentListFlowState.toDocSourceEvent(): DocAddedSource = when (this) {
        is PaymentsDocumentListFlow -> DocAddedSource.PAYMENTS
        is ProfileDocumentListFlow -> DocAddedSource.PROFILE
        is ReservationDocumentListFlow -> DocAddedSource.BOOKING
        is ScheduleDocumentListFlow -> DocAddedSource.SCHEDULE
    }

    @Parcelize
    data object PaymentsDocumentListFlow : DocumentListFlowState(
        requiredDocs = listOf(DocumentGroupType.PASSPORT)
    )

    /**
     * The required list always holds just the one group, so groupType PASSPORT gives [PASSPORT].
     * The return fragment defaults to ProfileRootFragment.
     */
    @Parcelize
    data class ProfileDocumentListFlow(
        val groupType: DocumentGroupType,
        val parentFragment: Class<out Fragment> = ProfileRootFragment::class.java,
    ) : DocumentListFlowState(
        requiredDocs = listOf(groupType)
    )

    /**
     * The caller supplies both the required groups and the fragment to return to.
     */
    @Parcelize
    data class ReservationDocumentListFlow(
        override var requiredDocs: List<DocumentGroupType>,
        val parentFragment: Class<out Fragment>
    ) : DocumentListFlowState(requiredDocs = requiredDocs)

    @Parcelize
    data class ScheduleDocumentListFlow(
        override var requiredDocs: List<DocumentGroupType>
    ) : DocumentListFlowState(requiredDocs = requiredDocs)

}
