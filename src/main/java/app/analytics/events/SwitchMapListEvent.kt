/*
 * Event reported as SWITCH_MAP_LIST that carries a JobSourceEvent source. It is turned into a map
 * by passing the whole object to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.JobSourceEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.SwitchMapListEvent")
class SwitchMapListEvent(
    val source: JobSourceEvent
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.SWITCH_MAP_LIST
}
