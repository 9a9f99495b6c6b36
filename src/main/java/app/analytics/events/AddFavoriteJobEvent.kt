/*
 * Records that a job was added to favorites, with an optional source and the job type, reported as
 * ADD_FAVORITE_JOB. toMap passes the whole object to encodeToMapAny. The companion keeps the
 * property serializers in constructor order, so code that encodes the event element by element can
 * pick them by index.
 */
package app.analytics.events

import app.analytics.base.JobTypeEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.AddFavoriteJobEvent")
class AddFavoriteJobEvent(
    val source: AddFavoriteJobSource?,
    val jobType: JobTypeEnum
): ReportEvent, MapReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.ADD_FAVORITE_JOB

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<KSerializer<Any?>> = arrayOf(
            AddFavoriteJobSource.serializer().nullable as KSerializer<Any?>,
            JobTypeEnum.serializer() as KSerializer<Any?>,
        )
    }
}
