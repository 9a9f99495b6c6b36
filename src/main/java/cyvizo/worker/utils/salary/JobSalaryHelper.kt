/*
 * Computes the salary and tax shown for a job in one of three modes, and formats them as strings
 * with a range prefix and the ₽ sign. calcJobValue first switches a MaxDateTimes request to
 * MaxModel when the job has no date-time entries or is not PART_TIMER. It then branches on legal
 * type and salary type to fill a SalaryHelperResult. getSalaryString and getTaxString each rerun
 * calcJobValue, and only the salary string can append hours.
 */
package cyvizo.worker.utils.salary

import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.utils.extensions.toAmountString

/**
 * Этот объект предназначен для расчёта зарплаты на работе
 */
class JobSalaryHelper(val mode: JobSalaryMode) {

    /**
     * Chooses which source calcJobValue reads: the job's date-time entries, the job model's own
     * fields, or one chosen entry whose salary type overrides the job's.
     */
    sealed class JobSalaryMode {
        /** В режиме, когда помимо максимальных значений есть почасовой график с различной оплатой **/
        data class MaxDateTimes(val model: JobModel) : JobSalaryMode()

        /** В режиме, когда само задание являет собой часы с оплатой **/
        data class MaxModel(val model: JobModel) : JobSalaryMode()

        /** В режиме, когда указываете для подробной информации какую дату(час) рассчитыать **/
        data class MaxSelectedDay(
            val model: JobModel,
            val selectedDay: JobDateTimeModel
        ) : JobSalaryMode()
    }

    /**
     * Picks the largest amount and tags it with the range it implies: maximum gives UP_TO, per-job
     * EXACT, minimum FROM, with null counted as 0.0. Example: perJob 1000, max 1500, min null
     * gives (1500.0, UP_TO), and all null gives (0.0, UP_TO).
     */
    private fun getRealMaxValue(
        valuePerJob: Double?,
        valueMax: Double?,
        valueMin: Double?
    ): Pair<Double, SalaryType> {
        // При равных значениях побеждает первый элемент
        return arrayOf(
            (valueMax ?: 0.0) to SalaryType.UP_TO,
            (valuePerJob ?: 0.0) to SalaryType.EXACT,
            (valueMin ?: 0.0) to SalaryType.FROM
        ).maxBy { it.first }
    }

    /**
     * Returns 6% of the amount, so 1500.0 gives 90.0; civil-law branches report 0.0 tax instead.
     */
    private fun getSelfEmployeeTax(salary: Double): Double {
        return salary * 0.06
    }

    fun calcJobValue(): SalaryHelperResult {
        // A MaxDateTimes request with an empty dateTimes list, or for a job that is not
        // PART_TIMER, is served from the model's own fields. This means the date-time branch only
        // sees a non-empty list, so its maxBy calls always find an element.
        val realMode =
            if (mode is JobSalaryMode.MaxDateTimes && (mode.model.dateTimes.isEmpty() || mode.model.jobType != JobModel.JobType.PART_TIMER)) {
                JobSalaryMode.MaxModel(mode.model)
            } else mode
        return when (realMode) {
            is JobSalaryMode.MaxDateTimes -> {
                //В режиме, когда помимо максимальных значений есть почасовой график с различной оплатой
                val maxSalaryPerJob = realMode.model.dateTimes.maxBy { x -> x.salaryPerJob }
                // The two maxima are taken separately, so the highest per-job amount and the
                // highest maximum may come from different entries, each with its own hours.
                val maxSalaryMax = realMode.model.dateTimes.maxBy { x -> x.salaryMax }
                val mode = realMode.model
                when (mode.legalType) {
                    // Civil-law jobs show the highest per-job amount as exact with zero tax,
                    // whatever the salary type.
                    JobLegalType.CIVIL_LAW -> SalaryHelperResult(
                        0.0,
                        maxSalaryPerJob.salaryPerJob,
                        SalaryType.EXACT,
                        maxSalaryPerJob.hours
                    )
                    JobLegalType.SELF_EMPLOYED -> {
                        when (mode.salaryType) {
                            // Piecework shows the highest maximum as an upper bound with no hours,
                            // so no duration is ever appended.
                            JobSalaryType.PIECEWORK -> SalaryHelperResult(
                                getSelfEmployeeTax(maxSalaryMax.salaryMax),
                                maxSalaryMax.salaryMax,
                                SalaryType.UP_TO,
                                null
                            )
                            JobSalaryType.FULL -> {
                                // No minimum is passed, so FROM wins only if both other amounts
                                // are negative. The hours come from whichever entry supplied the
                                // winning amount.
                                val resultValue =
                                    getRealMaxValue(maxSalaryPerJob.salaryPerJob, maxSalaryMax.salaryMax, null)
                                SalaryHelperResult(
                                    getSelfEmployeeTax(resultValue.first),
                                    resultValue.first,
                                    resultValue.second, if (resultValue.second == SalaryType.EXACT) maxSalaryPerJob.hours else maxSalaryMax.hours
                                )
                            }
                        }
                    }
                }
            }
            is JobSalaryMode.MaxModel -> {
                val modelToCalc = realMode.model
                when (modelToCalc.legalType) {
                    JobLegalType.CIVIL_LAW -> SalaryHelperResult(
                        0.0,
                        modelToCalc.salaryPerJob,
                        SalaryType.EXACT,
                        modelToCalc.hours
                    )
                    JobLegalType.SELF_EMPLOYED -> {
                        when (modelToCalc.salaryType) {
                            JobSalaryType.PIECEWORK -> {
                                val salary = modelToCalc.salaryMax
                                SalaryHelperResult(getSelfEmployeeTax(salary), salary, SalaryType.UP_TO, null)
                            }
                            JobSalaryType.FULL -> {
                                // Only this mode passes salaryMin, so a job whose minimum exceeds
                                // both other amounts is shown with FROM.
                                val resultValue =
                                    getRealMaxValue(modelToCalc.salaryPerJob, modelToCalc.salaryMax, modelToCalc.salaryMin)
                                SalaryHelperResult(
                                    getSelfEmployeeTax(resultValue.first),
                                    resultValue.first,
                                    resultValue.second,
                                    modelToCalc.hours
                                )
                            }
                        }
                    }
                }
            }
            is JobSalaryMode.MaxSelectedDay -> {
                val currentDate = realMode.selectedDay
                when (realMode.model.legalType) {
                    JobLegalType.CIVIL_LAW -> SalaryHelperResult(
                        0.0,
                        currentDate.salaryPerJob,
                        SalaryType.EXACT,
                        currentDate.hours
                    )
                    JobLegalType.SELF_EMPLOYED -> {
                        // Legal type comes from the job but salary type from the selected entry,
                        // so days of one job can differ in salary type.
                        when (currentDate.salaryType) {
                            JobSalaryType.PIECEWORK -> {
                                val salaryPrice = currentDate.salaryMax
                                SalaryHelperResult(getSelfEmployeeTax(salaryPrice), salaryPrice, SalaryType.UP_TO, null)
                            }
                            JobSalaryType.FULL -> {
                                val resultValue =
                                    getRealMaxValue(currentDate.salaryPerJob, currentDate.salaryMax, null)
                                SalaryHelperResult(
                                    getSelfEmployeeTax(resultValue.first),
                                    resultValue.first,
                                    resultValue.second,
                                    currentDate.hours
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the duration only when asked and the result has hours left after toNullIfEmpty. For
     * example, UP_TO with 8 h 30 min gives "до <amount> ₽ / 8 ч. 30 мин.".
     */
    fun getSalaryString(isHoursNeeded: Boolean): String {
        val result = calcJobValue()
        var stringToFinish = "${result.salaryType.prefix}${result.salaryValue.toAmountString()} ₽"
        val hours = result.hours?.toNullIfEmpty()
        if (hours != null && isHoursNeeded) {
            stringToFinish += if (hours.hasMinutes()) {
                " / ${hours.hours} ч. ${hours.minutes} мин."
            } else {
                " / ${hours.hours} ч."
            }
        }
        return stringToFinish
    }

    /**
     * The tax reuses the salary's range prefix, so piecework tax also reads "до ".
     */
    fun getTaxString(): String {
        val result = calcJobValue()
        return "${result.salaryType.prefix}${result.taxValue.toAmountString()} ₽"
    }
}
