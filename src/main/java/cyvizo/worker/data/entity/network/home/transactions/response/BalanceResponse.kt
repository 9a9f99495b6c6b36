/*
 * Holds a balance payload with its job counts and converts it into the domain balance model.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import cyvizo.worker.domain.models.transactions.BalanceModel

data class BalanceResponse(
    val balance: Double,
    val potentialBalance: Double,
    val countJobs: BalanceJobsCountResponse,
) {
    data class BalanceJobsCountResponse(
        val all: Int,
        val confirmed: Int,
        val notConfirmed: Int,
    )

    /**
     * Only countJobs.all is kept, as potentialJobsCount, so the confirmed and notConfirmed counts
     * are dropped here.
     */
    fun toModel() = BalanceModel(
        balance = balance,
        potentialBalance = potentialBalance,
        potentialJobsCount = countJobs.all
    )
}
