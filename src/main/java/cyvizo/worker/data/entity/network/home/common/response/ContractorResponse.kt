/*
 * Wraps a nullable contractor type and passes it unchanged to ContractorModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.ContractorModel

class ContractorResponse(
    val type: String?
) {
    fun toModel(): ContractorModel = ContractorModel(
        type = type
    )
}
