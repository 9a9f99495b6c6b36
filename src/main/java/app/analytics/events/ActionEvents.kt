package app.analytics.events

import kotlinx.serialization.Serializable

/** "Book" was pressed on a job card. */
@Serializable(with = ButtonsBookJobEventSerializer::class)
class WButtonsBookingJobReport : ActionReportEvent {
    override val reportType: ReportType get() = ReportType.W_BUTTONS_BOOKING_JOB
    override val action: ReportType get() = reportType
}

/** A booking went through. */
@Serializable(with = ActionsBookedJobEventSerializer::class)
class WButtonsBookingActionReport : ActionReportEvent {
    override val reportType: ReportType get() = ReportType.W_BUTTONS_BOOKING_ACTION
    override val action: ReportType get() = reportType
}

/** "Finish" was pressed on a job in the schedule. */
@Serializable(with = ButtonsFinishJobEventSerializer::class)
class WButtonsFinishJobReport : ActionReportEvent {
    override val reportType: ReportType get() = ReportType.W_BUTTONS_FINISH_JOB
    override val action: ReportType get() = reportType
}

/** The self-employed status check finished; [selfEmployed] is its result. */
@Serializable(with = ActionsSelfEmployeeResultEventSerializer::class)
class WActionsSelfEmployedReport(val selfEmployed: Boolean) : ActionReportEvent {
    override val reportType: ReportType get() = ReportType.W_ACTIONS_SELF_EMPLOYED
    override val action: ReportType get() = reportType
}
