package app.analytics.events

/** Any analytics event: it names its kind. */
interface BaseReportEvent {
    val reportType: ReportType
}

/** An event sent to Amplitude with its properties. */
interface ReportEvent : BaseReportEvent {
    fun toMap(): Map<String, Any?>
}

/** An event that is also an AppMetrica action when [action] is not null. */
interface ActionReportEvent : BaseReportEvent {
    val action: ReportType?
}

/** Sent at most once per app session. */
interface MapReportEvent : BaseReportEvent

/** Sent at most once ever; the sent kinds are kept in the preferences. */
interface LocationReportEvent : BaseReportEvent
