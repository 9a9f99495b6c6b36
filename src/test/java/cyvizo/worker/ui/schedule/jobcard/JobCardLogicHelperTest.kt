/*
 * Unit-tests how JobCardLogicHelper picks a card layout and a timer kind from a ScheduleModel's
 * status, start time, QR type and photo fields. shift builds each model with everything else
 * fixed: an eight-hour shift in the Moscow zone that starts minutesToStart minutes after a fixed
 * now, which the model also carries in two of its fields. Each assertion then varies one input.
 */
package cyvizo.worker.ui.schedule.jobcard

import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.domain.models.common.AddressModel
import cyvizo.worker.domain.models.common.ClientModel
import cyvizo.worker.domain.models.common.LocationModel
import cyvizo.worker.domain.models.common.QRType
import cyvizo.worker.domain.models.common.WorkplaceModel
import cyvizo.worker.domain.models.job.DateOfPaymentType
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.domain.models.schedule.ConfirmPhotoModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper.ViewTypes
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.view.schedule.ViewTimerElapsed.ViewElapsedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JobCardLogicHelperTest {

    /**
     * A fixed instant, so start times and differences do not depend on the machine's clock.
     */
    private val now = Date(1_800_000_000_000L)
    private val moscow = TimeZone.getTimeZone("Europe/Moscow")

    private fun shift(
        status: StatusTypeModel,
        minutesToStart: Long,
        qrType: QRType = QRType.NONE,
        photoNeeded: Boolean = false,
        photo: ConfirmPhotoModel? = null,
    ): ScheduleModel {
        // For example, minutesToStart -60 gives a shift that began an hour ago and ends in seven
        // hours.
        val start = Date(now.time + TimeUnit.MINUTES.toMillis(minutesToStart))
        val finish = Date(start.time + TimeUnit.HOURS.toMillis(8))
        return ScheduleModel(
            "s1", status, emptyList(), false, "spec", "Cashier", null, 300.0, 0.0, JobSalaryType.FULL, null,
            "e1", WorkplaceModel(
                "w1", LocationModel(null, null, null), "Shop", AddressModel("City", null, null, null),
                ClientModel("c1", "Client", false, DateOfPaymentType.END_OF_WORK), listOf(55.7, 37.6), null
            ),
            "c1", TimeZonedDate(start, moscow), TimeZonedDate(finish, moscow), "09:00", "17:00",
            JobModelHoursMinutes(8, 0), emptyList(), emptyList(), false, null, 2400.0, 0.0, null, null, null, null,
            null, null, null, now, false, DateOfPaymentType.END_OF_WORK, now, "88005550100", false,
            photoNeeded, photo, false, false, qrType, null, null, null, JobLegalType.SELF_EMPLOYED, null
        )
    }

    /**
     * Builds a new helper for each call, so each result depends only on the model.
     */
    private fun viewType(model: ScheduleModel) = JobCardLogicHelper(model).detectViewType()

    @Test
    fun bookedShiftAsksForCheckAndConfirmationThenOpensCheckInHalfAnHourBeforeStart() {
        // 3 days ahead gives DOC_CHECK_BOOKED; 47 hours, under 48, gives the LESS_THAN_48 variant.
        assertEquals(ViewTypes.DOC_CHECK_BOOKED, viewType(shift(StatusTypeModel.BOOKED, TimeUnit.DAYS.toMinutes(3))))
        assertEquals(ViewTypes.DOC_CHECK_BOOK_LESS_THAN_48, viewType(shift(StatusTypeModel.BOOKED, TimeUnit.HOURS.toMinutes(47))))
        // A GOING shift 31 minutes out is still plain GOING, one minute outside the 30-minute
        // window.
        assertEquals(ViewTypes.GOING, viewType(shift(StatusTypeModel.GOING, 31)))

        val soon = shift(StatusTypeModel.BOOKED, 30)
        // At exactly 30 minutes a booked shift gets BOOKED_GOING_30_MIN, and so does a going shift
        // 5 minutes after its start.
        assertEquals(ViewTypes.BOOKED_GOING_30_MIN, viewType(soon))
        assertEquals(ViewTypes.BOOKED_GOING_30_MIN, viewType(shift(StatusTypeModel.GOING, -5)))
        // The check-in window is where the card starts asking for the location of a booked shift.
        assertTrue(soon.shouldShowWrongGeoState(viewType(soon)))
        // At 31 minutes the wrong-location state stays hidden.
        assertFalse(shift(StatusTypeModel.BOOKED, 31).let { it.shouldShowWrongGeoState(viewType(it)) })

        val helper = JobCardLogicHelper(soon)
        assertEquals(ViewElapsedType.TO_START_WORK, helper.detectElapsedViewType())
        // Start is 30 minutes after the fixed now, so the difference is 1,800,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(30), helper.calculateTimeDiff(soon.startTimeZonedDate.date))
    }

    @Test
    fun shiftUnderWayChecksOutByQrAndFinishedShiftAsksForThePhotoUntilItIsAccepted() {
        val working = shift(StatusTypeModel.IN_PROGRESS, -60, qrType = QRType.CHECK_IN_CHECK_OUT)
        // A shift that started an hour ago with a check-in and check-out QR gets the QR layout and
        // a countdown to its end.
        assertEquals(ViewTypes.IN_PROGRESS_WITH_QR, viewType(working))
        assertEquals(ViewElapsedType.TO_END_WORK, JobCardLogicHelper(working).detectElapsedViewType())
        // Without a QR, a required photo turns the in-progress card into the document request.
        assertEquals(ViewTypes.IN_PROGRESS_DOC_NEED, viewType(shift(StatusTypeModel.IN_PROGRESS, -60, photoNeeded = true)))

        assertEquals(ViewTypes.COMPLETE_DOC_NEED, viewType(shift(StatusTypeModel.COMPLETED, -600, photoNeeded = true)))
        val rejected = ConfirmPhotoModel("p1", "act.jpg", "image/jpeg", "The act is not signed")
        // A photo carrying the text "The act is not signed" turns COMPLETE_DOC_NEED into
        // COMPLETE_DOC_ERROR.
        assertEquals(ViewTypes.COMPLETE_DOC_ERROR, viewType(shift(StatusTypeModel.COMPLETED, -600, photoNeeded = true, photo = rejected)))
        assertEquals(ViewTypes.COMPLETED, viewType(shift(StatusTypeModel.COMPLETED, -600)))
        // A completed shift has no timer, so detectElapsedViewType gives null.
        assertEquals(null, JobCardLogicHelper(shift(StatusTypeModel.COMPLETED, -600)).detectElapsedViewType())
    }
}
