/*
 * Records whether a search found results for a given JobSourceEvent, and hands itself to
 * encodeToMapAny for toMap.
 */
package app.analytics.events

import app.analytics.base.JobSourceEvent
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.UseSearchFoundEvent")
class UseSearchFoundEvent(
    val isFound: Boolean,
    val source: JobSourceEvent,
) : ReportEvent, MapReportEvent {

    /**
     * The flag picks the type: isFound true gives USE_SEARCH_FOUND, and false gives
     * USE_SEARCH_NOT_FOUND.
     */
    override val reportType: ReportType
        get() = if (isFound) ReportType.USE_SEARCH_FOUND else ReportType.USE_SEARCH_NOT_FOUND

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
