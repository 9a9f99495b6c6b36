package cyvizo.worker.utils

import androidx.annotation.StringRes
import cyvizo.worker.R

/**
 * Picks the word form that goes with a count and returns its string resource, for texts that put
 * the number and the word together themselves. Counts follow the three forms of the app's
 * language: "one" for 1, 21, 31 ... (not 11), "few" for 2-4, 22-24 ... (not 12-14), "many" for the
 * rest, 0 included.
 */
object PluralsRules {

    private enum class Form { ONE, FEW, MANY }

    private fun formOf(count: Int): Form {
        val lastTwo = Math.abs(count) % 100
        val last = lastTwo % 10
        return when {
            last == 1 && lastTwo != 11 -> Form.ONE
            last in 2..4 && lastTwo !in 12..14 -> Form.FEW
            else -> Form.MANY
        }
    }

    /** The word for a number of reservation requests, e.g. "3 requests". */
    @StringRes
    fun numberOfReservationJobs(count: Int): Int = when (formOf(count)) {
        Form.ONE -> R.string.plurals_rules_request_one
        Form.FEW -> R.string.plurals_rules_request_few
        Form.MANY -> R.string.plurals_rules_request_many
    }

    /** The word for a number of picked dates, e.g. "2 dates". */
    @StringRes
    fun numberOfDates(count: Int): Int = when (formOf(count)) {
        Form.ONE -> R.string.plurals_rules_date_one
        Form.FEW -> R.string.plurals_rules_date_few
        Form.MANY -> R.string.plurals_rules_date_many
    }

    /** "shift" for a single booked shift, "shifts" for more than one. */
    @StringRes
    fun oneOrManyJobs(count: Int): Int =
        if (count == 1) R.string.plurals_rules_job_one else R.string.plurals_rules_job_many

    /** The same choice for the text about confirming the booked shifts. */
    @StringRes
    fun oneOrManyJobsConfirm(count: Int): Int =
        if (count == 1) R.string.plurals_rules_job_confirm_one else R.string.plurals_rules_job_confirm_many
}
