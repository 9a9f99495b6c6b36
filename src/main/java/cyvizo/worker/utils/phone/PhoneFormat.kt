package cyvizo.worker.utils.phone

/**
 * Formats and checks phone numbers of the app's region (+7, ten digits after the country code).
 * One shared instance; TheApplication creates it early on a background thread.
 */
class PhoneFormat private constructor() {

    /**
     * Valid when, after dropping everything but digits, it is 11 digits starting with 7 or 8.
     */
    fun isPhoneNumberValid(phone: String): Boolean {
        val digits = stripExceptNumbers(phone, false)
        return digits.length == NUMBER_LENGTH && (digits[0] == '7' || digits[0] == '8')
    }

    /**
     * "+7 (XXX) XXX-XX-XX" for a valid number; any other input comes back unchanged.
     */
    fun format(phone: String): String {
        if (!isPhoneNumberValid(phone)) return phone
        val digits = stripExceptNumbers(phone, false)
        return "+7 (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9, 11)}"
    }

    companion object {
        private const val NUMBER_LENGTH = 11

        @Volatile
        private var instance: PhoneFormat? = null

        fun getInstance(): PhoneFormat =
            instance ?: synchronized(this) { instance ?: PhoneFormat().also { instance = it } }

        /**
         * Keeps the digits only (and a "+" too when includePlus is set).
         */
        fun stripExceptNumbers(phone: String, includePlus: Boolean): String =
            phone.filter { it.isDigit() || (includePlus && it == '+') }
    }
}
