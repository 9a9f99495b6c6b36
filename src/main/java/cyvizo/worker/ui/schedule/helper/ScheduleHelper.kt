/*
 * Turns a flat list of schedule jobs into the ordered items the schedule screen shows: month
 * headers, job rows tagged past, today or future, and free-day ranges that fill the gaps between
 * future jobs. splitIncomingData sorts the jobs newest first and splits them around currentDate.
 * It then appends the future, today and past items in that order. The private builders share two
 * pieces of state: lastDateSection decides when a new month header is due, and alreadyAddedIds
 * lets each future job appear only once. So they must run in that fixed order within one pass.
 */
package cyvizo.worker.ui.schedule.helper

import java.util.Calendar
import java.util.Date
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.models.schedule.cloneAsFake
import cyvizo.worker.utils.extensions.daysCountToAnother
import cyvizo.worker.utils.extensions.daysToEndOfCurrentMonth
import cyvizo.worker.utils.extensions.dayOfMonth
import cyvizo.worker.utils.extensions.fullMonthCountToAnother
import cyvizo.worker.utils.extensions.endOfDay
import cyvizo.worker.utils.extensions.endOfMonth
import cyvizo.worker.utils.extensions.startOfDay
import cyvizo.worker.utils.extensions.startOfMonth
import cyvizo.worker.utils.extensions.isAfterToday
import cyvizo.worker.utils.extensions.isBeforeToday
import cyvizo.worker.utils.extensions.isSameMonth
import cyvizo.worker.utils.extensions.minusOneDay
import cyvizo.worker.utils.extensions.plusOneDay
import cyvizo.worker.utils.extensions.toCalendar

/**
 * currentDate is the reference point for the past, today and future split, and its start of day is
 * passed to cloneAsFake for the anchor job that closes the future list.
 */
class ScheduleHelper(
    private val currentDate: Date
) {

    /**
     * Month of the latest header emitted; reset to the newest job's date before any item is built,
     * each builder compares against it and inserts a header only when the month changes.
     */
    private var lastDateSection = currentDate

    /**
     * Rows for jobs starting today, kept in the newest-first order and tagged TODAY; a job whose
     * month differs from the last header gets a header first and becomes the new last header.
     */
    private fun calcCurrentJobs(listOfCurrentSchedules: ArrayList<ScheduleModel>): ArrayList<IScheduleModel> {
        return ArrayList<IScheduleModel>().apply {
            listOfCurrentSchedules.forEach { item ->
                if (!item.startTimeZonedDate.date.isSameMonth(lastDateSection)) {
                    add(DateSectionScheduleModel(item.startTimeZonedDate.date))
                    lastDateSection = item.startTimeZonedDate.date
                }

                add(
                    RegularScheduleModel(
                        date = item.startTimeZonedDate.date,
                        scheduleModel = item,
                        timelineType = IScheduleModel.TimelineType.TODAY
                    )
                )
            }
        }
    }

    /**
     * Walks adjacent pairs of the newest-first list, so each pair is a later job and the next
     * earlier one, and emits rows plus the free range between them; isCurrentScheduleEmpty lets
     * the final range start on the fake anchor's own date rather than the day after.
     */
    private fun calcFutureJobs(
        listOfNextSchedules: ArrayList<ScheduleModel>,
        isCurrentScheduleEmpty: Boolean
    ): ArrayList<IScheduleModel> {
        return ArrayList<IScheduleModel>().apply {
            // With no future jobs there are no pairs and no anchor, so an empty list returns at
            // once.
            if (listOfNextSchedules.isEmpty()) return ArrayList()
            val pairs = mutableListOf<Pair<ScheduleModel, ScheduleModel>>()
            // Example: jobs C, B, A, newest first, give pairs C–B and B–A; the last job has no
            // successor here and is paired below.
            listOfNextSchedules.forEachIndexed { index, job ->
                if (index + 1 != listOfNextSchedules.size)
                    pairs.add(job to listOfNextSchedules[index + 1])
            }
            // The earliest future job is paired with a fake clone built from the start of
            // currentDate, so the gap down to today is filled too; fake jobs only bound ranges and
            // never become rows.
            pairs.add(listOfNextSchedules.last() to listOfNextSchedules.last().cloneAsFake(currentDate.startOfDay))

            pairs.forEach { pair ->
                val firstDateJob = pair.first
                val secondDateJob = pair.second

                // A count of zero takes the same-month path; any other count takes the path that
                // emits month headers and whole-month ranges.
                val monthCount = secondDateJob.startTimeZonedDate.date.fullMonthCountToAnother(firstDateJob.startTimeZonedDate.date)

                if (monthCount == 0)
                    addAll(
                        jobsWithDatesInSameMonth(firstDateJob, secondDateJob, isCurrentScheduleEmpty)
                    )
                else
                    addAll(
                        jobsWithDatesInDiffMonths(firstDateJob, secondDateJob, isCurrentScheduleEmpty)
                    )
            }
        }
    }

    /**
     * Same header logic as calcCurrentJobs, but rows are tagged IN_PAST; it runs last, so it
     * continues from whatever header the future and today builders left.
     */
    private fun calcPreviousJobs(listOfPreviousSchedules: ArrayList<ScheduleModel>): ArrayList<IScheduleModel> {
        return ArrayList<IScheduleModel>().apply {
            listOfPreviousSchedules.forEach { item ->
                if (!item.startTimeZonedDate.date.isSameMonth(lastDateSection)) {
                    add(DateSectionScheduleModel(item.startTimeZonedDate.date))
                    lastDateSection = item.startTimeZonedDate.date
                }

                add(
                    RegularScheduleModel(
                        date = item.startTimeZonedDate.date,
                        scheduleModel = item,
                        timelineType = IScheduleModel.TimelineType.IN_PAST
                    )
                )
            }
        }
    }

    /**
     * Adjacent pairs share a job, since the second of one pair is the first of the next, so this
     * set keeps that job from being emitted twice; it lives as long as the helper and is not reset
     * per call.
     */
    private val alreadyAddedIds = hashSetOf<String>()

    /**
     * Emits, newest first: the later job, the free days from its month start to the day before it,
     * and a header plus a whole-month range for each month strictly between the two jobs. It then
     * emits the earlier job's month header, its free days to month end, and the earlier job
     * itself. The later job's own header already exists, from the initial header or from the
     * previous pair's closing header.
     */
    private fun jobsWithDatesInDiffMonths(
        firstDateJob: ScheduleModel,
        secondDateJob: ScheduleModel,
        isCurrentScheduleEmpty: Boolean) : ArrayList<IScheduleModel> {
        val monthCount = secondDateJob.startTimeZonedDate.date.fullMonthCountToAnother(firstDateJob.startTimeZonedDate.date)

        return ArrayList<IScheduleModel>().apply {

            if (alreadyAddedIds.contains(firstDateJob.id).not()) {
                alreadyAddedIds.add(firstDateJob.id)
                add(
                    RegularScheduleModel(
                        date = firstDateJob.startTimeZonedDate.date,
                        scheduleModel = firstDateJob,
                        timelineType = IScheduleModel.TimelineType.IN_FUTURE
                    )
                )
            }

            // Runs only when the later job is not on the first of its month: starting on day 5
            // gives 5 − 1 = 4 > 0 and a range from day 1 to day 4.
            if (firstDateJob.startTimeZonedDate.date.dayOfMonth() - 1 > 0)
                add(
                    FutureAvailableSectionsScheduleModel(
                        date = firstDateJob.startTimeZonedDate.date.startOfMonth.startOfDay,
                        endDate = firstDateJob.startTimeZonedDate.date.minusOneDay().endOfDay
                    )
                )

            // With monthCount 3, counters 1 and 2 step back one and two months from the later
            // job's finish month, and each month gets a header and a range covering the whole
            // month.
            for (monthCounter in 1 until monthCount) {

                val tmpDateSection = firstDateJob.finishTimeZonedDate.date.toCalendar().apply {
                    add(Calendar.MONTH, -monthCounter)
                }.time.startOfMonth

                add(DateSectionScheduleModel(tmpDateSection))
                add(FutureAvailableSectionsScheduleModel(
                    date = firstDateJob.finishTimeZonedDate.date.toCalendar().apply {
                        add(Calendar.MONTH, -monthCounter)
                    }.time.startOfMonth,
                    endDate = firstDateJob.finishTimeZonedDate.date.toCalendar().apply {
                        add(Calendar.MONTH, -monthCounter)
                    }.time.endOfMonth
                ))
            }

            // Header for the earlier job's month, recorded so that the today and past builders do
            // not repeat it.
            add(DateSectionScheduleModel(secondDateJob.startTimeZonedDate.date))
            lastDateSection = secondDateJob.startTimeZonedDate.date
            val daysToEnd = secondDateJob.finishTimeZonedDate.date.daysToEndOfCurrentMonth()
            // When the fake anchor closes the list and nothing runs today, the range starts on the
            // anchor's own date instead of the next day, so one more day counts: daysToEnd 0
            // becomes 1 and the range is still shown.
            val trueDays = if (secondDateJob.isFake && isCurrentScheduleEmpty) daysToEnd + 1 else daysToEnd
            if (trueDays > 0)
                add(FutureAvailableSectionsScheduleModel(
                    date = if (secondDateJob.isFake && isCurrentScheduleEmpty) secondDateJob.finishTimeZonedDate.date else secondDateJob.finishTimeZonedDate.date.plusOneDay(),
                    endDate = secondDateJob.finishTimeZonedDate.date.endOfMonth.endOfDay
                ))

            // The fake anchor is never a row.
            if (secondDateJob.isFake.not()) {
                if (alreadyAddedIds.contains(secondDateJob.id).not()) {
                    alreadyAddedIds.add(secondDateJob.id)
                    add(
                        RegularScheduleModel(
                            date = secondDateJob.startTimeZonedDate.date,
                            scheduleModel = secondDateJob,
                            timelineType = IScheduleModel.TimelineType.IN_FUTURE
                        )
                    )
                }
            }

        }
    }

    /**
     * Same-month counterpart: emits the later job, one free range between the two jobs, then the
     * earlier job, with no headers because both share a month.
     */
    private fun jobsWithDatesInSameMonth(
        firstDateJob: ScheduleModel,
        secondDateJob: ScheduleModel,
        isCurrentScheduleEmpty: Boolean): ArrayList<IScheduleModel> {
        return ArrayList<IScheduleModel>().apply {
            // Range start is the day after the earlier job, or the fake anchor's own day when
            // nothing runs today; the day count from there to the later job decides whether any
            // range appears.
            val trueDays = (if (secondDateJob.isFake && isCurrentScheduleEmpty) secondDateJob.startTimeZonedDate.date else secondDateJob.startTimeZonedDate.date.plusOneDay()).daysCountToAnother(firstDateJob.startTimeZonedDate.date)

            if (alreadyAddedIds.contains(firstDateJob.id).not()) {
                alreadyAddedIds.add(firstDateJob.id)
                add(
                    RegularScheduleModel(
                        date = firstDateJob.startTimeZonedDate.date,
                        scheduleModel = firstDateJob,
                        timelineType = IScheduleModel.TimelineType.IN_FUTURE
                    )
                )
            }

            // The range ends at the end of the day before the later job.
            if (trueDays > 0) add(
                FutureAvailableSectionsScheduleModel(
                    date = if (secondDateJob.isFake && isCurrentScheduleEmpty) secondDateJob.startTimeZonedDate.date else secondDateJob.startTimeZonedDate.date.plusOneDay(),
                    endDate = firstDateJob.startTimeZonedDate.date.minusOneDay().endOfDay
                )
            )

            if (secondDateJob.isFake.not()) {
                if (alreadyAddedIds.contains(secondDateJob.id).not()) {
                    alreadyAddedIds.add(secondDateJob.id)
                    add(
                        RegularScheduleModel(
                            date = secondDateJob.startTimeZonedDate.date,
                            scheduleModel = secondDateJob,
                            timelineType = IScheduleModel.TimelineType.IN_FUTURE
                        )
                    )
                }
            }

        }
    }

    /**
     * Split data into sections and constraint showing rules.
     * */

    fun splitIncomingData(
        datas: List<ScheduleModel>,
        registerDate: Date? = null) : List<IScheduleModel> {

        // Items are appended in display order.
        val tmpDatas = arrayListOf<IScheduleModel>()
        // Newest first, so the first header is the latest job's month and every builder walks
        // backwards in time.
        datas.sortedByDescending {
            it.startTimeZonedDate.date.time
        }.apply {
            // With no jobs, lastDateSection stays at currentDate, so a header for the current
            // month is still emitted.
            firstOrNull()?.startTimeZonedDate?.date?.let { first -> lastDateSection = first }
        }.let { sorted ->

            val previousJobs = arrayListOf<ScheduleModel>()
            val futureJobs = arrayListOf<ScheduleModel>()
            val currentlyRunningJobs = arrayListOf<ScheduleModel>()

            // Jobs that start neither before nor after currentDate's day count as running today.
            sorted.forEach { job ->
                when {
                    job.startTimeZonedDate.date.isBeforeToday(currentDate) -> previousJobs.add(job)
                    job.startTimeZonedDate.date.isAfterToday(currentDate) -> futureJobs.add(job)
                    else -> currentlyRunningJobs.add(job)
                }
            }

            // Header for the newest month; the builders add later headers only on month changes.
            tmpDatas.add(
                DateSectionScheduleModel(lastDateSection)
            )

            tmpDatas.addAll(
                calcFutureJobs(futureJobs, currentlyRunningJobs.isEmpty())
            )

            tmpDatas.addAll(
                calcCurrentJobs(currentlyRunningJobs)
            )

            tmpDatas.addAll(
                calcPreviousJobs(previousJobs)
            )

            // After all builders, lastDateSection holds the oldest header's month, so a
            // registration header is added only when registration falls in another month.
            if (registerDate != null) {
                if (registerDate.isSameMonth(lastDateSection).not())
                    tmpDatas.add(DateSectionScheduleModel(registerDate))
            }

        }
        // The registration marker closes the list whenever registerDate is given, after any header
        // for its month.
        if (registerDate != null)
            tmpDatas.add(UserRegisteredScheduleModel(registerDate))

        return tmpDatas
    }

}
