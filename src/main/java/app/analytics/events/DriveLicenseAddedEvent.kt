/*
 * Records a driving licence being added, along with its DocAddedSource; reportType is fixed at
 * DRIVING_LICENSE_ADDED, and toMap delegates to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.DocAddedSource
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.DriveLicenseAddedEvent")
class DriveLicenseAddedEvent(val source: DocAddedSource) : ReportEvent {
    override val reportType: ReportType
        get() = ReportType.DRIVING_LICENSE_ADDED

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
