/*
 * Records a view of the menu filter together with its JobSourceEvent; reportType is the constant
 * MENU_FILTER_VIEW, and toMap delegates to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.JobSourceEvent
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.MenuFilterEvent")
class MenuFilterEvent(
    val source: JobSourceEvent
) : ReportEvent {

    override val reportType: ReportType
        get() = ReportType.MENU_FILTER_VIEW

    override fun toMap(): Map<String, Any> {
        return encodeToMapAny(this)
    }

    companion object
}
