/*
 * Computes and formats salary and tax for one scheduled shift from a ScheduleModel, splitting on
 * legal type and salary type without any range picking. calcJobValue builds the result, and
 * calcSalaryToHours turns it into the prefixed amount string plus the non-empty hours. The public
 * methods then add a duration or give the tax amount, and each call recomputes from the model.
 */
package cyvizo.worker.utils.salary

import android.content.Context
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.utils.extensions.toAmountString

class ScheduleSalaryHelper(
    val model: ScheduleModel
) {

    private fun calcJobValue(): SalaryHelperResult {
        return when (model.legalType) {
            JobLegalType.CIVIL_LAW -> SalaryHelperResult(
                0.0,
                model.salaryPerJob,
                SalaryType.EXACT,
                model.hours
            )
            JobLegalType.SELF_EMPLOYED -> {
                when (model.salaryType) {
                    JobSalaryType.PIECEWORK -> {
                        // Before confirmation, a piecework shift shows salaryMax, or salaryPerJob
                        // when salaryMax is null. Once CONFIRMED, it shows salaryPerJob, which is
                        // still prefixed UP_TO.
                        val salary = if (model.status != StatusTypeModel.CONFIRMED) {
                            model.salaryMax ?: model.salaryPerJob
                        } else {
                            model.salaryPerJob
                        }
                        SalaryHelperResult(salary * 0.06, salary, SalaryType.UP_TO, null)
                    }
                    JobSalaryType.FULL -> {
                        val salary = model.salaryPerJob
                        // Full pay is always exact here; no maximum or minimum is consulted, and
                        // the tax is 6% of salaryPerJob.
                        SalaryHelperResult(salary * 0.06, salary, SalaryType.EXACT, model.hours)
                    }
                }
            }
        }
    }

    private fun calcSalaryToHours(): Pair<String, JobModelHoursMinutes?> {
        val result = calcJobValue()
        val string = "${result.salaryType.prefix}${result.salaryValue.toAmountString()} ₽"
        val hours = result.hours?.toNullIfEmpty()
        return string to hours
    }

    /**
     * Follows the job helper's format but joins the duration with " за " instead of " / ".
     */
    fun getSalaryString(isHoursNeeded: Boolean): String {
        val result = calcSalaryToHours()
        var stringToFinish = result.first
        val hours = result.second
        if (hours != null && isHoursNeeded) {
            stringToFinish += if (hours.hasMinutes()) {
                " за ${hours.hours} ч. ${hours.minutes} мин."
            } else {
                " за ${hours.hours} ч."
            }
        }
        return stringToFinish
    }

    /**
     * Appends the hours whenever present, with no flag, using the hours' own context-aware text.
     */
    fun getSalaryStringFullHours(context: Context): String {
        val result = calcSalaryToHours()
        val salary = result.first
        val hours = result.second
        if (hours != null) {
            return "$salary за ${hours.toString(true, context)}"
        }
        return salary
    }

    fun getTaxString(): String {
        val result = calcJobValue()
        return "${result.salaryType.prefix}${result.taxValue.toAmountString()} ₽"
    }
}
