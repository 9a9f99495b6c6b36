package cyvizo.worker.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A SimpleDateFormat that formats and parses in the given time zone.
 */
class TimeZonedDateFormat(
    dateFormat: String,
    from: TimeZone
) : SimpleDateFormat(dateFormat, Locale.getDefault()) {
    init {
        timeZone = from
    }
}
