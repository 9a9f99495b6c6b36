/*
 * Records a search with its text and source; it has no @SerialName, so its serial name defaults to
 * app.analytics.events.UseSearchEvent, and reportType is always USE_SEARCH.
 */
package app.analytics.events

import app.analytics.base.JobSourceEvent
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.Serializable

@Serializable
class UseSearchEvent(
    val source: JobSourceEvent,
    val text: String,
) : ReportEvent, MapReportEvent {

    override val reportType: ReportType
        get() = ReportType.USE_SEARCH

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
