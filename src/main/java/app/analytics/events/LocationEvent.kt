/*
 * Reports that the user's location was set, carrying its LocationSource. toPropertyMap builds the
 * report map. The companion holds LocationSource's serializer in a one-element array.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

typealias LocationReport = LocationEvent

/** The user's location was set, and from where. */
@Serializable(with = LocationEventSerializer::class)
class LocationEvent(source: LocationSource) : ReportEvent {
    val location = source

    override val reportType: ReportType
        get() = ReportType.LOCATION

    override fun toMap(): Map<String, Any?> = toPropertyMap(this)

    companion object {
        // The cast only widens the type argument; because of erasure it does no runtime check.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val locationSerializers: Array<KSerializer<Any?>> = arrayOf(LocationSource.serializer() as KSerializer<Any?>)
    }
}
