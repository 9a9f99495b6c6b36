/*
 * Passes a nullable inn value from the response into the domain model, null included.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.InnByPassportModel

@Deprecated("")
class InnByPassportResponse(
    private val inn: String?
) {
    fun toModel() = InnByPassportModel(
        inn = inn,
    )
}
