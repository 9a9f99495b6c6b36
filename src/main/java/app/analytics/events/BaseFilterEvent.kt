package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The filter names the job filter code builds this model under. */
typealias FilterModel = BaseFilterEvent
typealias BaseFilterReport = BaseFilterEvent

/**
 * The job filter as reported: chosen specialities, dates and documents (null when none), whether
 * a search point is set, the active/online/recommended flags and the duration label.
 */
@Serializable(with = BaseFilterEventSerializer::class)
class BaseFilterEvent(
    filteredSpecs: List<String>?,
    filterDates: List<String>?,
    withDistance: Boolean,
    isOnlyActive: Boolean,
    isOnlyOnline: Boolean,
    isRecommend: Boolean,
    propertyDocuments: List<String>?,
    earnFromLabel: String?,
) : ReportEvent {
    val specs = filteredSpecs
    val dates = filterDates
    val address = withDistance
    val activeFlag = isOnlyActive
    val onlineFlag = isOnlyOnline
    val hottestFlag = isRecommend
    val documents = propertyDocuments
    val duration = earnFromLabel

    override val reportType: ReportType
        get() = ReportType.FILTER_USE

    override fun toMap(): Map<String, Any?> = toPropertyMap(this)

    companion object {
        /** Element serializers by descriptor index; the string lists sit at 0, 1 and 6. */
        @JvmField
        val serializers: Array<KSerializer<List<String>>> = Array(8) { ListSerializer(String.serializer()) }
    }
}
