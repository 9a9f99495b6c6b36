/*
 * Maps the salary type from a job response to JobSalaryType.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.entity.network.home.job.SalaryTypeResponse
import cyvizo.worker.domain.models.job.JobSalaryType

object SalaryTypeMapper {

    fun convert(
        salaryType: SalaryTypeResponse?,
    ): JobSalaryType =
        when (salaryType) {
            SalaryTypeResponse.FIXED -> JobSalaryType.FULL
            SalaryTypeResponse.MIXED -> JobSalaryType.PIECEWORK
            // A missing salary type falls back to FULL, the same result as FIXED; MIXED is the
            // only value giving PIECEWORK.
            null -> JobSalaryType.FULL
        }
}
