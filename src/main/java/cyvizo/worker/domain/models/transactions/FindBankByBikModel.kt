/*
 * Holds a lookup result made of a status string, the bik and a bank name.
 */
package cyvizo.worker.domain.models.transactions

data class FindBankByBikModel(val status: String, val bik: String, val bankName: String)
