/*
 * Holds one salary computation: tax, amount, range type and optional hours.
 */
package cyvizo.worker.utils.salary

import cyvizo.worker.domain.models.job.JobModelHoursMinutes

data class SalaryHelperResult(
    val taxValue: Double,
    val salaryValue: Double,
    val salaryType: SalaryType,
    val hours: JobModelHoursMinutes?
)
