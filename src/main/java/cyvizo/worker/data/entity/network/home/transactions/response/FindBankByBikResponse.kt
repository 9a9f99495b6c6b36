/*
 * Holds the result of a bank lookup by bik, reading bank_name through a Gson annotation, and maps
 * each field directly to the domain model.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.domain.models.transactions.FindBankByBikModel
import com.google.gson.annotations.SerializedName

data class FindBankByBikResponse(
    val status: String,
    val bik: String,
    @SerializedName("bank_name") val bankName: String
) {
    fun toModel() = FindBankByBikModel(status = status, bik = bik, bankName = bankName)
}
