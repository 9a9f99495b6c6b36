package app.analytics.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The screen flow a document was added from; the serial names are the reported values. */
@Serializable
@SerialName("cyvizo.shared.analytics.base.DocAddedSource")
enum class DocAddedSource {
    @SerialName("ProfileAdd") PROFILE,
    @SerialName("BookingAdd") BOOKING,
    @SerialName("ScheduleAdd") SCHEDULE,
    @SerialName("DataPaymentsAdd") PAYMENTS,
}
