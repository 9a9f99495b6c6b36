/*
 * Job-cancellation event holding a free-text reason. It is reported as JOB_CANCEL and turned into
 * a map by encodeToMapAny.
 */
package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.JobCancelEvent")
class JobCancelEvent(
    val reason: String
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.JOB_CANCEL
}
