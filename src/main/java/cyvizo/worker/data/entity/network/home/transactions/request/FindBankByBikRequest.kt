/*
 * Request body carrying one bik string, written under the field's own name.
 */
package cyvizo.worker.data.entity.network.home.transactions.request

data class FindBankByBikRequest(
    val bik: String,
)
