/*
 * Parcelable singleton states for a date-time choice: unavailable, available but not chosen, or
 * chosen.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DateTimeSelectionState: Parcelable {

    @Parcelize
    object NotAvailable: DateTimeSelectionState()

    @Parcelize
    object NotSelected: DateTimeSelectionState()

    @Parcelize
    object Selected: DateTimeSelectionState()
}
