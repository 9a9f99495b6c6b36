/*
 * Parcelable record of the context to restore after login: a job id, which stub screen was shown,
 * a redirect kind, a picked date and filter state, each nullable, so readers must handle absent
 * values.
 */
package cyvizo.worker.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.ui.filter.main.models.FilterData

@Parcelize
data class LoginRedirectBackData(
    val jobId: String?,
    val stubLoginType: YouShouldLoginFirst.StubLoginType?,
    val redirectType: RedirectType?,
    val pickedDate: JobDateTimeModel?,
    val filterData: FilterData?
): Parcelable {

    enum class RedirectType {
        PICK_JOB,
        TO_FAVORITE_FROM_JOB_LIST,
        TO_FAVORITE_FROM_JOB_DETAILS,
        FILTER_TO_FAVORITE,
    }

    companion object {
        const val BUNDLE_KEY: String = "b_key"
    }
}
