package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

typealias ReportBase = TestKmpEvent
typealias JobOpenedReport = JobViewEvent
/** A search typed on the home screen (reported for queries of 4 characters and more). */
typealias JobSourceEvent = UseSearchEvent

/** A document was added while booking a job. */
@Serializable
@SerialName("cyvizo.shared.analytics.events.BookingDocAddedEvent")
class BookingDocAddedReport : ReportEvent {
    override val reportType: ReportType get() = ReportType.BOOKING_DOC_ADDED
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** A check event of the shared analytics module. */
@Serializable(with = TestKmpEventSerializer::class)
class TestKmpEvent : ReportEvent {
    override val reportType: ReportType get() = ReportType.TEST_KMP
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** A saved favourite filter was applied. */
@Serializable(with = FilterFavoriteUseEventSerializer::class)
class FilterFavoriteUseEvent(val model: FilterModel) : ReportEvent {
    override val reportType: ReportType get() = ReportType.FILTER_FAVORITE_USE
    override fun toMap(): Map<String, Any?> = toPropertyMap(model)
}
