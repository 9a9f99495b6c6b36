/*
 * Parses a client, with its id read from the _id key, and builds a ClientModel from it in toModel.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.ClientModel
import cyvizo.worker.domain.models.job.DateOfPaymentType

import com.google.gson.annotations.SerializedName

data class ClientResponse(
    @field:SerializedName("_id") val id: String,
    val title: String,
    val includedTax: Boolean?,
    val dateOfPayment: DateOfPaymentType?,
) {
    /**
     * Absent optional fields get defaults: a null includedTax becomes false and a null
     * dateOfPayment becomes END_OF_WORK, so the model holds no null for either.
     */
    fun toModel(): ClientModel {
        return ClientModel(
            id = id,
            title = title,
            includedTax = includedTax ?: false,
            dateOfPayment = dateOfPayment ?: DateOfPaymentType.END_OF_WORK,
        )
    }
}
