/*
 * Wraps a single nullable inn string, which may be absent.
 */
package cyvizo.worker.domain.models.profile

class InnByPassportModel(
    val inn: String?
)
