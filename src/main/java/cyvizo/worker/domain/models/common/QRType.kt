/*
 * Lists the QR code kinds and converts a server string into one of them.
 */
package cyvizo.worker.domain.models.common

enum class QRType {
    VERME,
    CHECK_IN,
    CHECK_OUT,
    CHECK_IN_CHECK_OUT,
    NONE;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or unknown text such as "CheckIn" yields
         * NONE.
         */
        fun mapToQRType(type: String?): QRType {
            return when(type) {
                "verme" -> VERME
                "checkinCheckout" -> CHECK_IN_CHECK_OUT
                "checkin" -> CHECK_IN
                "checkout" -> CHECK_OUT
                else -> NONE
            }
        }
    }
}
