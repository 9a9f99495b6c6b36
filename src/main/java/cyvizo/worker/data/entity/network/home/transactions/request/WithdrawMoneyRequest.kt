/*
 * Withdrawal request: Gson writes the card id under the card key, plus a Double amount.
 */
package cyvizo.worker.data.entity.network.home.transactions.request

import com.google.gson.annotations.SerializedName

class WithdrawMoneyRequest(
    @SerializedName("card")
    val cardId: String,
    val amount: Double,
)
