/*
 * Records that the citizenship choice screen was shown, along with its DocAddedSource; reportType
 * is fixed at VIEW_CITIZENSHIP_CHOOSE_SCREEN, and toMap uses encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.DocAddedSource
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.ViewCitizenshipChooseScreenEvent")
class ViewCitizenshipChooseScreenEvent(
    val source: DocAddedSource) : ReportEvent {

    override val reportType: ReportType
        get() = ReportType.VIEW_CITIZENSHIP_CHOOSE_SCREEN

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
