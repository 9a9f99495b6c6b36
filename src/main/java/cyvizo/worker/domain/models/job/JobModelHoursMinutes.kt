/*
 * Stores a duration as whole hours plus leftover minutes, built from a decimal hour count by
 * parse. It turns that duration into display text, a total minute count, or null when it is zero.
 * parse carries full 60-minute blocks into hours, so its results keep minutes below 60, and the
 * parcel holds hours then minutes.
 */
package cyvizo.worker.domain.models.job

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import cyvizo.worker.R

data class JobModelHoursMinutes(
    val hours: Int,
    val minutes: Int
) : Parcelable {

    companion object {
        private const val MINUTE_IN_HOURS = 60.0

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JobModelHoursMinutes> = object : Parcelable.Creator<JobModelHoursMinutes> {
            override fun createFromParcel(parcel: Parcel): JobModelHoursMinutes = JobModelHoursMinutes(
                hours = parcel.readInt(),
                minutes = parcel.readInt()
            )

            override fun newArray(size: Int): Array<JobModelHoursMinutes?> = arrayOfNulls(size)
        }

        /**
         * Null input gives null. The fraction is taken through BigDecimal.valueOf, so 1.1 yields
         * exactly 6 minutes. Rounding is up: 1.999 gives 59.94, which rounds to 60 and is carried
         * to 2 hours 0 minutes.
         */
        fun parse(hours: Double?): JobModelHoursMinutes? =
            when (hours) {
                null -> null
                else -> {
                    val fullHours = hours.toInt()
                    val minutes = ((BigDecimal.valueOf(hours) - BigDecimal(fullHours)) * BigDecimal.valueOf(MINUTE_IN_HOURS))
                        .setScale(0, RoundingMode.UP).toInt()
                    val minutesInHour = MINUTE_IN_HOURS.toInt()
                    JobModelHoursMinutes(
                        hours = fullHours + minutes / minutesInHour,
                        minutes = minutes % minutesInHour
                    )
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
    }

    fun toString(
        isFullWords: Boolean,
        context: Context,
    ): String {
        // Full words pick plural forms by the hours and minutes counts, while the other mode uses
        // fixed abbreviations.
        val time = if (isFullWords) context.resources.getQuantityString(R.plurals.time_hour, hours)
                   else context.getString(R.string.abbreviation_time_hour)
        val minute = if (isFullWords) context.resources.getQuantityString(R.plurals.time_minute, minutes)
                     else context.getString(R.string.abbreviation_time_minute)

        // Minutes are shown only when above zero, so 2 hours 0 minutes prints just the hour part.
        return if (hasMinutes()) "$hours $time $minutes $minute" else "$hours $time"
    }

    fun minutesCount(): Long {
        // For example, 2 hours 15 minutes gives 120 + 15 = 135.
        return TimeUnit.HOURS.toMinutes(hours.toLong()) + minutes
    }

    fun hasMinutes() = minutes > 0

    fun toNullIfEmpty(): JobModelHoursMinutes? = when {
        hours == 0 && minutes == 0 -> null
        else -> this
    }
}
