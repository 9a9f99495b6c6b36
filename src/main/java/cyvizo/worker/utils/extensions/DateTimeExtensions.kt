/*
 * Date and Calendar helpers for day and month arithmetic, comparisons and formatting. Most go
 * through toCalendar, which reads each Date in the fixed DEFAULT_TIME_ZONE, so their day, month
 * and year fields follow that zone; getStartOfDay, isYesterday and isTomorrow use the device's
 * default zone instead. startOfDay and instant() together give daysCountToAnother its whole-day
 * count, and formatToJobPickTime chooses among three string resources for today, tomorrow and
 * other dates.
 */
package cyvizo.worker.utils.extensions

import android.content.Context

import androidx.annotation.StringRes

import java.time.Instant

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate
import cyvizo.worker.utils.TimeZonedDateFormat

import java.time.temporal.ChronoUnit

const val DEFAULT_TIME_ZONE = "Europe/Moscow"

const val MONTH_IN_YEAR = 12

fun getDiffYears(first: Date, last: Date): Int {
    val firstCalendar = first.toCalendar()
    val lastCalendar = last.toCalendar()
    var diff = lastCalendar.year - firstCalendar.year
    // Takes a year off when last's month and day come before first's, e.g. Mar 10 2000 to Mar 9
    // 2020 gives 19.
    if (firstCalendar.get(Calendar.MONTH) > lastCalendar.get(Calendar.MONTH) ||
        firstCalendar.get(Calendar.MONTH) == lastCalendar.get(Calendar.MONTH) && firstCalendar.day > lastCalendar.day
    ) {
        diff--
    }
    return diff
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply {
    time = this@toCalendar
    // Setting the zone after the time keeps the same instant but makes every field read use
    // DEFAULT_TIME_ZONE.
    timeZone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE)
}

val Date.endOfDay: Date
    get() {
        val calendar = this.toCalendar()
        // Gives 23:59:59 in DEFAULT_TIME_ZONE; the milliseconds stay as in the original date.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
        return Date(calendar.timeInMillis)
    }

fun Date.minusOneDay(): Date {
    val calendar = this.toCalendar()
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    return Date(calendar.timeInMillis)
}

fun Date.plusOneDay(): Date {
    val calendar = this.toCalendar()
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return Date(calendar.timeInMillis)
}

/**
 * Both ends are cut to midnight in DEFAULT_TIME_ZONE before whole days are counted, so 23:00
 * Monday to 01:00 Tuesday gives 1, and an earlier argument gives a negative count.
 */
fun Date.daysCountToAnother(another: Date): Int =
    (this.startOfDay.instant().until(
        another.startOfDay.instant(),
        ChronoUnit.DAYS
    )).toInt()

/**
 * Counts June 1 to July 1 as 1 month, July 1 to August 1 as 1 month, etc.
 */
fun Date.fullMonthCountToAnother(another: Date): Int {
    // Only the month and year fields are used, so Jun 30 to Jul 1 also counts as 1, and Jul 31 to
    // Jul 1 counts as 0.
    val diffYears = another.yearNumber - this.yearNumber
    // Months are zero-based, e.g. Jun 1 2020 to Aug 1 2021 gives 1 * 12 + 7 - 5 = 14.
    return diffYears * MONTH_IN_YEAR + another.monthNumber - this.monthNumber
}

val Date.startOfMonth: Date
    get() = this.toCalendar().run {
        set(Calendar.DAY_OF_MONTH, 1)
        // Only the day changes; the time of day is kept from the original date.
        Date(timeInMillis)
    }

val Date.endOfMonth: Date
    get() {
        val calendar = this.toCalendar()
        // The time of day is kept too, so the result is the last day at the original clock time,
        // not at 23:59.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return Date(calendar.timeInMillis)
    }

fun Date.daysToEndOfCurrentMonth(): Int {
    val endMonth = this.toCalendar()
    val maxDaysInCurrentMonth = endMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
    endMonth.set(Calendar.DAY_OF_MONTH, maxDaysInCurrentMonth)
    // Subtracts today's day from the month's last day, e.g. Feb 10 in a 28-day February gives 18,
    // and the last day gives 0.
    return endMonth.day - dayOfMonth()
}

val Date.monthNumber: Int get() = toCalendar().get(Calendar.MONTH)

val Date.yearNumber: Int get() = toCalendar().get(Calendar.YEAR)

val Calendar.day: Int get() = get(Calendar.DATE)

val Calendar.month: Int get() = get(Calendar.MONTH)

val Calendar.year: Int get() = get(Calendar.YEAR)

val Date.startOfDay: Date
    get() = with(this@startOfDay.toCalendar()) {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        Date(timeInMillis)
    }

/** Midnight of the date's day in the device's zone, the zone the chat shows its days in. */
@JvmName("getDeviceStartOfDay")
fun Date.getStartOfDay(): Date = Calendar.getInstance().apply {
    time = this@getStartOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

fun Calendar.with(ms: Long) = apply { timeInMillis = ms }

fun Date.isSameMonth(another: Date): Boolean {
    return monthNumber == another.monthNumber && yearNumber == another.yearNumber
}

fun Date.isSameMinute(another: Date): Boolean {
    val diff = Math.abs(time - another.time)
    // Dates more than a minute apart return false early. Within that window the minute fields must
    // match, so 10:00:00 and 10:00:59 match, while 10:00:59 and 10:01:00 do not.
    if (diff > TimeUnit.MINUTES.toMillis(1)) return false
    val cal1 = this.toCalendar()
    val cal2 = another.toCalendar()
    return cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE)
}

fun Date.dayOfDate(): Int {
    val cal = this.toCalendar()
    return cal.get(Calendar.DAY_OF_YEAR)
}

fun Date.dayOfMonth(): Int {
    val cal = this.toCalendar()
    return cal.get(Calendar.DAY_OF_MONTH)
}

fun Date.month(): Int {
    val cal = this.toCalendar()
    return cal.get(Calendar.MONTH)
}

fun Date.isToday(currentDate: Date = Date()): Boolean =
    currentDate.yearNumber == yearNumber && currentDate.dayOfDate() == dayOfDate()

fun Date.isYesterday(): Boolean {
    val nowDate = Calendar.getInstance()
    val dateToCompare = Calendar.getInstance().apply { time = this@isYesterday }
    // Device-zone calendars must share a year, so Dec 31 does not count as yesterday on Jan 1.
    return dateToCompare.year == nowDate.year
            && dateToCompare.get(Calendar.DAY_OF_YEAR) - nowDate.get(Calendar.DAY_OF_YEAR) == -1
}

fun Date.isTomorrow(): Boolean {
    val now = Calendar.getInstance()
    val dateToCompare = Calendar.getInstance().apply { time = this@isTomorrow }

    // Likewise, Jan 1 does not count as tomorrow on Dec 31.
    return dateToCompare.year == now.year
            && dateToCompare.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 1
}

/**
 * True only for a later calendar day, not for a later time on the same day.
 */
fun Date.isAfterToday(currentDate: Date): Boolean = !isToday(currentDate) && this.time > currentDate.time

fun Date.isBeforeToday(currentDate: Date): Boolean = !isToday(currentDate) && this.time < currentDate.time

/**
 * Both bounds are exclusive.
 */
fun Date.isBetween(min: Date, max: Date): Boolean = after(min) && before(max)

// Splits epoch milliseconds into whole seconds and the nanosecond remainder
fun Date.instant(): Instant {
    val seconds = Math.floorDiv(time, 1000L)
    // floorDiv and floorMod keep the nanosecond part non-negative before 1970, e.g. -1 ms gives
    // second -1 plus 999000000 ns.
    return Instant.ofEpochSecond(seconds, Math.floorMod(time, 1000L) * 1000000)
}

fun TimeZonedDate.formatToJobPickTime(
    context: Context,
    @StringRes todayRes: Int,
    @StringRes tomorrowRes: Int,
    @StringRes anotherDates: Int,
    startTime: String,
    endTime: String,
    datePattern: String = "dd.MM",
): String {
    // The today and tomorrow strings get only the start and end times; the third string also gets
    // the date, formatted with datePattern in this object's timeZone.
    return if (isToday()) {
        context.getString(
            todayRes,
            startTime,
            endTime
        )
    } else if (isTomorrow()) {
        context.getString(
            tomorrowRes,
            startTime,
            endTime
        )
    } else {
        context.getString(
            anotherDates,
            TimeZonedDateFormat(datePattern, this.timeZone).format(date),
            startTime,
            endTime
        )
    }
}

fun Date.fullHoursBetweenDates(another: Date): Int {
    // Computes the receiver minus the argument, so a later receiver gives a positive count;
    // toHours truncates toward zero, so 90 minutes gives 1.
    val diff = this.time - another.time
    return TimeUnit.MILLISECONDS.toHours(diff).toInt()
}

fun Date.toOnBoardingTimeFormat(): String {
    // This zone name is the same value as DEFAULT_TIME_ZONE.
    val formatter = TimeZonedDateFormat("HH:mm", TimeZone.getTimeZone("Europe/Moscow"))

    return formatter.format(this)
}
