/*
 * Display data for the documents screen: groups hold named subgroups, whose pages carry upload
 * state that subgroup helpers summarize.
 */
package cyvizo.worker.ui.profile.documents.models

import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import java.util.Date

data class DocumentUiModel(
    val docGroup: DocumentGroupType,
    val name: String,
    val subgroups: List<SubgroupUiModel>
) {
    data class SubgroupUiModel(
        val name: String,
        val pages: List<DocumentPageUiModel>
    ) {
        /**
         * True once any page is FAILURE; pages in SERVER_ERROR_STATE do not count here.
         */
        fun hasServerErrorInBlock(): Boolean {
            return pages.any { it.viewState == PageViewState.FAILURE }
        }

        /**
         * Counts pages whose userUrl is set, of whatever kind.
         */
        fun userPhotoCount(): Int {
            return pages.count { !((it.userUrl == null)) }
        }
    }

    data class DocumentPageUiModel(
        val id: String,
        val name: String,
        val docType: String,
        val isConfirmed: Boolean,
        val expiration: Date?,
        val placeholderUrl: String,
        val userUrl: UserDocument?,
        val error: DocumentPageModel.DocErrorModel?,
        val loadingProgress: Int = 0,
        var viewState: PageViewState = PageViewState.READY_FOR_UPLOADING
    ) {
        /**
         * A null expiration falls back to now plus 1000 ms, which is always later than now, so
         * undated pages never count as expired.
         */
        fun isExpired() = (expiration?.time ?: (Date().time + 1000)) < Date().time
        fun isReloading() = userUrl is UserDocument.ServerFile
    }
}
