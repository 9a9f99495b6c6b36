/*
 * Holds a job-take analytics event, tagged with the BUTTONS_TAKE_JOB report type, whose toMap
 * hands the whole instance to encodeToMapAny.
 */
package app.analytics.events

import app.analytics.base.JobTypeEnum
import app.analytics.util.encodeToMapAny
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded keys are renamed: jobName goes out as "JobName", jobId as "ID" and jobClient as
 * "project".
 */
@Serializable
@SerialName("cyvizo.shared.analytics.events.ButtonsTakeJobEvent")
class ButtonsTakeJobEvent(
    @SerialName("JobName") val jobName: String,
    @SerialName("ID") val jobId: String,
    @SerialName("JobType") val jobType: JobTypeEnum,
    @SerialName("project") val jobClient: String,
) : ReportEvent {
    override val reportType: ReportType
        get() = ReportType.BUTTONS_TAKE_JOB


    override fun toMap(): Map<String, Any> { return encodeToMapAny(this) }

    companion object
}
