package cyvizo.worker.ui.common

import android.text.InputFilter
import android.text.Spanned

/**
 * Allows only digits in the form dd.MM.yyyy and inserts the dots itself.
 */
class DateFilter : InputFilter {
    /**
     * Accepts only digits for a date in the form dd.MM.yyyy, appending the
     * separating dots after the day and month, and rejects input past the last position.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        var source = source

        if (source.isNotEmpty() && Character.isDigit(source[0])) {
            // The second day digit goes at index 1. Appending a dot puts the dot at index 2, so
            // the month starts at index 3.
            if (dstart == 1) {
                source = "$source."
            } else if (dstart == 4) {
                source = "$source."
            } else {
                if (dstart <= 9) {
                    return source
                }
                source = ""
            }
        } else {
            // An empty source is a deletion, and returning an empty string lets it happen.
            source = ""
        }

        return source
    }
}
