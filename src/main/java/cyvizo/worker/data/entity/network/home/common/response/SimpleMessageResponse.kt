/*
 * Carries a single message string, which toModel wraps in a SimpleMessageModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.SimpleMessageModel

data class SimpleMessageResponse(
    val message: String
) {

    fun toModel() = SimpleMessageModel(message)

}
