/*
 * Immutable value holding a balance, a potential balance and a potential job count.
 */
package cyvizo.worker.domain.models.transactions

data class BalanceModel(
    val balance: Double, val potentialBalance: Double, val potentialJobsCount: Int
)
