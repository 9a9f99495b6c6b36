/*
 * Records that a citizenship was added: reportType is always CITIZENSHIP_ADDED, and toMap passes
 * the whole event to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.CitizenshipAddedEvent")
class CitizenshipAddedEvent(val citizenship: String) : ReportEvent {
    override val reportType: ReportType
        get() = ReportType.CITIZENSHIP_ADDED

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
