package cyvizo.worker.ui.schedule.jobcard

/**
 * Decides how a schedule card looks. So far only the card states are here (the domain's
 * ScheduleModel names them); the detection from a ScheduleModel comes with the schedule screens.
 */
class JobCardLogicHelper {

    /**
     * One state per card look: the status, refined by documents, QR, time left and contest.
     */
    enum class ViewTypes {
        BOOKED,
        BOOKED_GOING_30_MIN,
        DOC_CHECKED,
        DOC_CHECK_BOOKED,
        DOC_CHECK_BOOK_LESS_THAN_48,
        GOING,
        DELAYED,
        WAITING,
        CHECKING_IN,
        IN_PROGRESS,
        IN_PROGRESS_WITH_QR,
        IN_PROGRESS_DOC_NEED,
        CHECKING_OUT,
        COMPLETED,
        COMPLETED_WITH_QR,
        COMPLETE_DOC_CHECK,
        COMPLETE_DOC_ERROR,
        COMPLETE_DOC_NEED,
        CONFIRMED_GET_MONEY,
        TOO_LATE,
        CANCELLED,
        CANCELLED_CONTEST,
        FAILED,
    }
}
