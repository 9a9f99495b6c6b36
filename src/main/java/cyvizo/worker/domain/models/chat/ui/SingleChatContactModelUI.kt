package cyvizo.worker.domain.models.chat.ui

data class SingleChatContactModelUI(
    val id: String,
    val phone: String?,
    val firstName: String?,
    val lastName: String?
) {
    // Last name first, followed by the first name when it is present
    fun getFullName(): String {
        val last = lastName ?: ""
        // E.g. "Doe" and "Jan" give "Doe Jan"; a null last name with "Jan" gives " Jan".
        return if (!firstName.isNullOrBlank()) "$last $firstName" else last
    }
}
