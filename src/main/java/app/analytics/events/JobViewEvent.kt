/*
 * Job-view event whose properties are renamed for output: jobId becomes order_id, jobCity becomes
 * city, jobClient becomes project and jobSourceName becomes source. toMap encodes under these
 * serial names, and the report type is JOB_VIEW.
 */
package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.JobViewEvent")
class JobViewEvent(
    @SerialName("order_id")
    val jobId: String,
    @SerialName("city")
    val jobCity: String,
    @SerialName("project")
    val jobClient: String,
    @SerialName("source")
    val jobSourceName: JobSourceName,
    @SerialName("spec")
    val spec: String
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.JOB_VIEW
}
