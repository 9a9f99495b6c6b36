/*
 * Models the three entry points into the SNILS document flow as parcelable states, where only the
 * profile entry carries a real SNILS value and the other two pass an empty string.
 */
package cyvizo.worker.ui.profile.documents.models

import android.os.Parcelable

import app.analytics.base.DocAddedSource

import kotlinx.parcelize.Parcelize

sealed class SnilsFlowState(
    open val snils: String
) : Parcelable {
    @Parcelize
    data object ReservationFlow : SnilsFlowState("")

    @Parcelize
    data object ScheduleDocumentListFlow : SnilsFlowState("")

    @Parcelize
    data class ProfileFlow(
        override val snils: String
    ) : SnilsFlowState(snils)

    fun SnilsFlowState.toDocSourceEvent(): DocAddedSource {
        /**
         * The when is exhaustive over the sealed subtypes, so a new flow state will not compile
         * until it is mapped to an analytics source.
         */
        return when (this) {
            is SnilsFlowState.ProfileFlow -> DocAddedSource.PROFILE
            SnilsFlowState.ReservationFlow -> DocAddedSource.BOOKING
            SnilsFlowState.ScheduleDocumentListFlow -> DocAddedSource.SCHEDULE
        }
    }
}
