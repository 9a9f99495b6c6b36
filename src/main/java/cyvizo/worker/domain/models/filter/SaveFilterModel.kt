package cyvizo.worker.domain.models.filter

/**
 * A favourite filter just saved on the server.
 */
data class SaveFilterModel(
    val id: String,
    val name: String?,
)
