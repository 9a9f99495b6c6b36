/*
 * Turns a raw legal type string into JobLegalType. Only the exact string "civil_law_agreement"
 * gives CIVIL_LAW; anything else, null included, gives SELF_EMPLOYED.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.job.JobLegalType

object LegalTypeMapper {

    fun convert(
        legalType: String?,
    ): JobLegalType =
        when (legalType) {
            "civil_law_agreement" -> JobLegalType.CIVIL_LAW
            else -> JobLegalType.SELF_EMPLOYED
        }
}
