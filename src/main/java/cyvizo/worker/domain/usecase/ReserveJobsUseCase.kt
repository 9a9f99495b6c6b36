/*
 * Works out what a worker must supply before reserving a job: the document groups and signature
 * documents needed, and whether self-employment or a SNILS number is still missing. Both lists
 * come from the picked dates and fall back to the job's own lists. The two checks read the current
 * profile from userDataHolder, and needAddSnils reuses getAllDocumentList.
 */
package cyvizo.worker.domain.usecase

import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.ReserveDocumentModel

class ReserveJobsUseCase(
    private val userDataHolder: UserDataHolder
) {

    // Documents of the picked dates take precedence; the job's own list is the fallback
    fun getAllDocumentList(
        model: JobModel,
        pickedDates: List<JobDateTimeModel>
    ): List<DocumentGroupType> {
        // Dates with null lists are dropped; the fallback also applies when every picked date has
        // an empty list or no dates are picked.
        return pickedDates
            .mapNotNull { it.documents }
            .flatten()
            .distinct()
            .ifEmpty { model.documents.distinct() }
    }

    /**
     * Same precedence as getAllDocumentList. Every result, including the fallback, has status
     * set to false.
     */
    fun getDocumentForSignatureList(
        model: JobModel,
        pickedDates: List<JobDateTimeModel>
    ): List<ReserveDocumentModel> {
        return pickedDates
            .mapNotNull { it.documentsForSignature }
            .flatten()
            .distinct()
            .map {
                // distinct runs before the status reset, so entries differing only in status stay
                // separate items.
                it.copy(status = false)
            }
            .ifEmpty { model.documentList.distinct().map { it.copy(status = false) } }
    }

    fun needSelfEmployment(model: JobModel): Boolean {
        // A missing profile counts as not self-employed, so a self-employed job then yields true.
        return model.legalType == JobLegalType.SELF_EMPLOYED
                && userDataHolder.getUserProfile()?.isSelfEmployed() != true
    }

    fun needAddSnils(
        model: JobModel,
        pickedDates: List<JobDateTimeModel>
    ): Boolean {
        // A null profile or a null or empty snils both count as missing.
        return userDataHolder.getUserProfile()?.snils.isNullOrEmpty()
                && getAllDocumentList(model, pickedDates).contains(DocumentGroupType.SNILS)
    }
}
