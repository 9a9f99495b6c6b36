/*
 * Reads the self-employment flag from the JSON field is_self_employed and wraps it in the domain
 * model.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.transactions.SelfEmployedModel

import com.google.gson.annotations.SerializedName

class GetSelfEmployeeStateResponse(
    @SerializedName("is_self_employed")
    val status: Boolean
) {
    fun toModel(): SelfEmployedModel = SelfEmployedModel(status = status)
}
