package app.analytics.events

import app.analytics.base.JobTypeEventEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.Cropper

/**
 * Implements both ReportEvent and MapReportEvent; source is nullable and may be absent.
 */
@Serializable
@SerialName("cyvizo.shared.analytics.events.AddFavoriteJobEvent")
class AddFavoriteJobEvent(
    val source: AddFavoriteJobSource?,
    val jobType: JobTypeEventEnum
): ReportEvent, MapReportEvent {
    override fun toMap(): Map<String, Any?> = Cropper.toMap(this)

    override val reportType: ReportType
        get() = ReportType.ADD_FAVORITE_JOB
}
