/*
 * Immutable reservation screen state, where the defaults give a hidden docs indicator, no
 * self-employment or SNILS requirement, no documents to sign and a disabled button.
 */
package cyvizo.worker.ui.home.jobs.reservation.models

import cyvizo.worker.domain.models.job.ReserveDocumentModel

data class ReserveJobState(
    val requiredDocs: RequiredDocs = RequiredDocs.Hide,
    val isNeedSelfEmployment: Boolean = false,
    val isNeedAddSnils: Boolean = false,
    val documentsForSignature: List<ReserveDocumentModel> = listOf(),
    val isButtonEnabled: Boolean = false
)
