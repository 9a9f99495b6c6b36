/*
 * Records a medical book being added, along with its DocAddedSource; reportType is fixed at
 * MEDICAL_BOOK_ADDED, and toMap delegates to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.DocAddedSource
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cyvizo.shared.analytics.events.MedicalBookAddedEvent")
class MedicalBookAddedEvent(val source: DocAddedSource) : ReportEvent {
    override val reportType: ReportType
        get() = ReportType.MEDICAL_BOOK_ADDED

    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
