/*
 * Compile-time constants shared across the worker package for separators, date patterns, map
 * defaults, radii, tax, currency and file-size limits.
 */
package cyvizo.worker

internal const val SEPARATOR = "|"

internal const val SUPPORT_PHONE_NUMBER = "88005550100"

internal const val COMMON_DELAY_IN_MILLIS = 2000L

/**
 * T and Z are quoted literals, so formatting with this pattern does not convert to UTC; the
 * formatter's zone must be set separately.
 */
internal const val FULL_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
internal const val FULL_DATE_PATTERN = "yyyy-MM-dd"
internal const val SIMPLE_DATE_FORMAT = "dd.MM.yyyy"
internal const val SHORT_TIME_PATTERN = "HH:mm"
internal const val SHORT_DATE_PATTERN = "dd.MM"
internal const val SHORT_DATE_LITERAL_PATTERN = "dd MMMM"
internal const val COMMA_SYMBOL = ","


/**
 * This limit is in kilometres, while the radii below are in metres.
 */
internal const val MAX_RADIUS_FOR_FILTER_KM = 50

internal const val DEFAULT_ZOOM = 10f
internal const val CENTER_OF_MOSCOW_LAT = 55.756079
internal const val CENTER_OF_MOSCOW_LON = 37.619766
internal const val DEFAULT_SEARCH_RADIUS_IN_METERS = 15000.0
/**
 * Stored as a fraction, so 1000 × 0.06 gives a tax of 60.
 */
internal const val SELF_EMPLOYEE_TAX = 0.06
internal const val MAX_RADIUS_FOR_VISIBLE_JOBS = 60000.0
internal const val EMPTY_STRING = ""
internal const val SYMBOL_RUB = "₽"
internal const val PICK_PDF_CODE = 1973
/**
 * 10 × 1024 × 1024 bytes, the byte form of MAX_IMAGE_FILE_SIZE_MB; change both together.
 */
internal const val MAX_IMAGE_FILE_SIZE = 10_485_760L
internal const val MAX_IMAGE_FILE_SIZE_MB = 10L
internal const val ZERO = 0
internal const val HUNDRED = 100
internal const val ERROR_CODE = -1
internal const val ONE = 1
