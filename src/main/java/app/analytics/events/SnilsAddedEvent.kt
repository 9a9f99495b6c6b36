/*
 * Event reported as SNILS_ADDED, carrying a DocAddedSource as its source. toMap encodes it through
 * encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.DocAddedSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.SnilsAddedEvent")
class SnilsAddedEvent(
    val source: DocAddedSource
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.SNILS_ADDED
}
