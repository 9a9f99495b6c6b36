package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

typealias MapLoadCancelReport = MapLoadCancelEvent
typealias UseListReport = UseListEvent
typealias UseMapReport = UseMapEvent

/** The jobs request for the map was cancelled. */
@Serializable(with = MapLoadCancelEventSerializer::class)
class MapLoadCancelEvent : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.MAP_LOAD_CANCEL
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The jobs for the map were requested. */
@Serializable(with = MapLoadStartEventSerializer::class)
class MapLoadStartReport : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.MAP_LOAD_START
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The jobs for the map were loaded. */
@Serializable
@SerialName("cyvizo.shared.analytics.events.MapLoadCompleteEvent")
class MapLoadCompleteReport : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.MAP_LOAD_COMPLETE
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The map shows the loaded job markers. */
@Serializable(with = MapLoadReadyEventSerializer::class)
class MapLoadReadyReport : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.MAP_LOAD_READY
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The user moved or tapped the map. */
@Serializable(with = UseMapEventSerializer::class)
class UseMapEvent : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.USE_MAP
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The user scrolled or used the job list. */
@Serializable(with = UseListEventSerializer::class)
class UseListEvent : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.USE_LIST
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The home screen shows the map tab. */
@Serializable(with = ViewMapEventSerializer::class)
class ViewMapReport : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.VIEW_MAP
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The home screen shows the list tab. */
@Serializable(with = ViewListEventSerializer::class)
class ViewListReport : ReportEvent, MapReportEvent {
    override val reportType: ReportType get() = ReportType.VIEW_LIST
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}
