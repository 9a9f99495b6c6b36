/*
 * Validates and formats text from forms and from the server. It checks digits and lengths for card
 * numbers and INN, and validates and formats phones through PhoneFormat and Android
 * PhoneNumberUtils with the RU region. It also formats amounts, strips links, applies the SNILS
 * mask and parses three-part versions. The functions are independent of each other and share only
 * the private constants declared further down.
 */
package cyvizo.worker.utils.extensions

import android.telephony.PhoneNumberUtils
import android.text.SpannableStringBuilder
import android.text.Spanned

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.Pair
import kotlin.Triple

import cyvizo.worker.utils.phone.PhoneFormat

/**
 * The string is trimmed first, then every character is checked with Char.isDigit, which also
 * accepts non-ASCII Unicode digits; an empty or all-blank string returns true.
 */
fun String.isOnlyNumeric(): Boolean {
    val strNoSpace = trim()
    var isNumber = true
    strNoSpace.forEach {
        if (!it.isDigit()) {
            isNumber = false
        }
    }
    return isNumber
}

fun String.isLength(charCount: Int) = trim().length == charCount

/**
 * The length check also runs on the trimmed string, so exactly 16 digits are needed and inner
 * spaces make it fail.
 */
fun String.isFilledCardNumber() =
    isOnlyNumeric() && isLength(CARD_NUMBER_LENGTH)

fun String.isPhone() =
    PhoneFormat.getInstance().isPhoneNumberValid(this)

fun String.formatToPhone(): String =
    PhoneFormat.getInstance().format(this)

/**
 * Numbers starting with 7 get a leading plus before RU formatting, and ordinary spaces are then
 * swapped for U+00A0 no-break spaces so the number does not wrap across lines.
 */
fun String.formatToPrettyPhone(): String =
    (if (this.startsWith(RU_NUMBER_FIRST_DIGIT)) {
        NUMBER_PREFIX + PhoneNumberUtils.formatNumber(this, DEFAULT_COUNTRY)
    } else {
        PhoneNumberUtils.formatNumber(this, DEFAULT_COUNTRY)
    })!!.replace(' ', 160.toChar())


fun String.sanitizedPhone(): String =
    PhoneFormat.stripExceptNumbers(this, false)

fun Spanned.trimEndSpanned(): Spanned {
    // The builder works on a copy, and whitespace is deleted one character at a time from the end
    // so that spans on the remaining text are kept.
    val builder = SpannableStringBuilder(this)

    while (builder.isNotEmpty() && builder.last().isWhitespace()) {
        builder.delete(builder.length - 1, builder.length)
    }

    return builder
}

/**
 * Converts Double to string format amount
 */
fun Double.toAmountString(): String {
    val otherSymbols = DecimalFormatSymbols(Locale.getDefault())
    otherSymbols.groupingSeparator = ' '
    // The decimal separator follows the default locale but grouping always uses a space, with at
    // most two fraction digits; in an English locale 1234567.891 gives "1 234 567.89", and 5.0
    // gives "5".
    val df = DecimalFormat("#,###.##", otherSymbols)
    df.isGroupingUsed = true
    return df.format(this)
}

fun String.removeLinks(): String {
    // Remove both HTML links and plain text links
    val regexHtmlLink = "(?i)<a\\s+[^>]*>[^<]*</a>"
    val regexLink = "(https?|ftp)://(?:-\\.)?([^\\s/?.#-]+\\.?)+(/\\S*)?"
    val regexComplex = "$regexHtmlLink|$regexLink"
    val result = this.replace(regexComplex.toRegex(), "")
    return if (result.endsWith(": ")) result.substring(0, result.length - 2) else result
}

/**
 * The bounds are compared exactly, so (0.0, 24.0) takes the first branch. Fractions are truncated
 * by toInt, so (8.5, 17.0) gives "8 – 17 часов".
 */
fun Pair<Double, Double>.jobDurationListToString(): String = when {
    this.first == START_TIME_OF_DATE -> "До ${this.second.toInt()} часов"
    this.second == END_TIME_OF_DATE -> "От ${this.first.toInt()} часов"
    else -> "${this.first.toInt()} – ${this.second.toInt()} часов"
}

fun String?.capitalizeFirstLetter(
        locale: Locale = Locale.getDefault()
): String? {
    var result = this

    // Null and blank input comes back unchanged; otherwise the first character is upper-cased and
    // the rest lower-cased, so "iVAN" becomes "Ivan".
    if (result?.isBlank() == false) {
        if (result.length == 1) {
            result = result.uppercase(locale)
        } else {
            result = result.first().uppercaseChar().plus(result.substring(1).lowercase(locale))
        }
    }

    return result
}

/**
 * Converts template SNILS xxxxxxxxxxx to SNILS xxx-xxx-xxx xx
 */
fun String.snilsWithMask(): String {
    val template = "000-000-000 00"
    val result = StringBuilder()
    var position = 0
    forEach {
        // Characters beyond the mask length are dropped
        if (position < template.length) {
            // At a separator slot the separator is appended first and the input character goes
            // after it, so "12345678901" becomes "123-456-789 01". The input is not checked for
            // digits.
            if (template[position] != '0') {
                result.append(template[position])
                position++
            }
            result.append(it)
            position++
        }
    }
    return result.toString()
}


private const val START_TIME_OF_DATE = 0.0

private const val END_TIME_OF_DATE = 24.0

private const val NUMBER_PREFIX = "+"

private const val CARD_NUMBER_LENGTH = 16

private const val INN_LENGTH_MIN = 10

private const val INN_LENGTH_MAX = 12

/**
 * The length check uses the trimmed string, and both 10 and 12 digits are accepted.
 */
fun String.isInn(): Boolean = isOnlyNumeric() && (isLength(INN_LENGTH_MIN) || isLength(INN_LENGTH_MAX))

private const val RU_NUMBER_FIRST_DIGIT = "7"

private const val DEFAULT_COUNTRY = "RU"

/**
 * Only null and the empty string map to null; a blank string such as " " is returned as is.
 */
fun String?.toNullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun String.splitToMajorMinorPatch(): Triple<Int, Int, Int>? {
    val split = split(".")
    // Exactly three dot-separated integers are required, so "1.2.3" gives (1, 2, 3), while "1.2"
    // or "1.2.x" gives null.
    if (split.size != 3) return null
    return Triple(split[0].toIntOrNull() ?: return null, split[1].toIntOrNull()
            ?: return null, split[2].toIntOrNull() ?: return null)
}
