package cyvizo.worker.ui.schedule.jobcard

import java.util.Date
import java.util.concurrent.TimeUnit
import cyvizo.worker.domain.models.common.QRType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.view.schedule.ViewTimerElapsed

/**
 * Decides how a booked shift's card looks: which banner (view type) the state block shows and
 * which timer runs. Time is measured against the server's clock the schedule came with
 * ([ScheduleModel.now]), so a card fetched once always gives the same answer; every poll brings a
 * new `now`.
 */
class JobCardLogicHelper(private val model: ScheduleModel) {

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

    /**
     * Milliseconds from the schedule's `now` to [date]; negative once [date] has passed.
     */
    fun calculateTimeDiff(date: Date): Long = date.time - model.now.time

    /**
     * The banner for the shift, or null for a status the card has no banner for (EXPIRED, MULTI,
     * ERROR).
     *
     * Before the start: a booked shift waits for the booking check, and from 48 hours before the
     * start the worker is asked to confirm it; from 30 minutes before the start a booked or
     * "going" shift offers check-in and the late report. Under way: check-out, through the QR code
     * when the job checks out by QR, or with the document template when a photo of the done work
     * is required. Finished: the photo of the done work while it is required (missing, under
     * check, rejected), otherwise the review; a confirmed shift offers the payout.
     */
    fun detectViewType(): ViewTypes? {
        val toStart = calculateTimeDiff(model.startTimeZonedDate.date)
        return when (model.status) {
            StatusTypeModel.BOOKED -> when {
                toStart <= CHECK_IN_WINDOW -> ViewTypes.BOOKED_GOING_30_MIN
                toStart < CONFIRMATION_DEADLINE -> ViewTypes.DOC_CHECK_BOOK_LESS_THAN_48
                else -> ViewTypes.DOC_CHECK_BOOKED
            }
            StatusTypeModel.GOING ->
                if (toStart <= CHECK_IN_WINDOW) ViewTypes.BOOKED_GOING_30_MIN else ViewTypes.GOING
            StatusTypeModel.DOC_CHECKED -> ViewTypes.DOC_CHECKED
            StatusTypeModel.DELAYED -> ViewTypes.DELAYED
            StatusTypeModel.WAITING -> ViewTypes.WAITING
            StatusTypeModel.CHECKING_IN -> ViewTypes.CHECKING_IN
            StatusTypeModel.IN_PROGRESS -> when {
                isCheckOutByQr() -> ViewTypes.IN_PROGRESS_WITH_QR
                model.isCompleteDocNeeded -> ViewTypes.IN_PROGRESS_DOC_NEED
                else -> ViewTypes.IN_PROGRESS
            }
            StatusTypeModel.CHECKING_OUT -> ViewTypes.CHECKING_OUT
            StatusTypeModel.COMPLETED -> {
                val photo = model.completeDoc
                when {
                    model.isCompleteDocNeeded && photo == null -> ViewTypes.COMPLETE_DOC_NEED
                    model.isCompleteDocNeeded && photo?.confirmError != null -> ViewTypes.COMPLETE_DOC_ERROR
                    model.isCompleteDocNeeded -> ViewTypes.COMPLETE_DOC_CHECK
                    isCheckOutByQr() -> ViewTypes.COMPLETED_WITH_QR
                    else -> ViewTypes.COMPLETED
                }
            }
            StatusTypeModel.CONFIRMED -> ViewTypes.CONFIRMED_GET_MONEY
            StatusTypeModel.TOO_LATE -> ViewTypes.TOO_LATE
            StatusTypeModel.CANCELLED ->
                if (model.isContestRejection) ViewTypes.CANCELLED_CONTEST else ViewTypes.CANCELLED
            StatusTypeModel.FAILED -> ViewTypes.FAILED
            StatusTypeModel.EXPIRED,
            StatusTypeModel.MULTI,
            StatusTypeModel.ERROR -> null
        }
    }

    /**
     * Which countdown the card shows: time to the start while the worker has not started, time to
     * the end while the shift is under way, none otherwise.
     */
    fun detectElapsedViewType(): ViewTimerElapsed.ViewElapsedType? = when (model.status) {
        StatusTypeModel.BOOKED,
        StatusTypeModel.DOC_CHECKED,
        StatusTypeModel.GOING,
        StatusTypeModel.DELAYED,
        StatusTypeModel.WAITING,
        StatusTypeModel.CHECKING_IN -> ViewTimerElapsed.ViewElapsedType.TO_START_WORK
        StatusTypeModel.IN_PROGRESS,
        StatusTypeModel.CHECKING_OUT -> ViewTimerElapsed.ViewElapsedType.TO_END_WORK
        else -> null
    }

    // The same QR types for which ScheduleDetailsViewModel.checkOut shows the QR code.
    private fun isCheckOutByQr(): Boolean =
        model.qrType == QRType.CHECK_OUT || model.qrType == QRType.CHECK_IN_CHECK_OUT

    private companion object {
        /** Check-in (and the late report) opens this long before the start. */
        val CHECK_IN_WINDOW = TimeUnit.MINUTES.toMillis(30)

        /** From this long before the start an unconfirmed booking asks to be confirmed. */
        val CONFIRMATION_DEADLINE = TimeUnit.HOURS.toMillis(48)
    }
}
