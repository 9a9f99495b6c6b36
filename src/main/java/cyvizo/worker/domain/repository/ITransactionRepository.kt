/*
 * Declares suspend calls for money: paged transactions and cards, balance and deductions,
 * withdrawal, bank lookup by BIK, choosing an auto-withdraw card, signing acts, adding an INN or a
 * card, and downloading a PDF to cache.
 */
package cyvizo.worker.domain.repository

import java.io.File

import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.models.transactions.FindBankByBikModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.domain.models.transactions.TransactionPaginationModel
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.entity.network.home.common.response.EmptyBodyResponse

interface ITransactionRepository {

    suspend fun getTransactions(limit: Int, page: Int): TransactionPaginationModel

    suspend fun getTransaction(transactionId: String): TransactionModel

    suspend fun getBalance(): BalanceModel

    suspend fun getDeductions(): List<DeductionModel>

    @Throws(HttpServerRequestException::class)
    suspend fun withdrawMoney(cardId: String, amount: Double)

    suspend fun findBankByBik(bik: String): FindBankByBikModel

    suspend fun selectAutoWithdrawCard(cardId: String)

    /**
     * Takes the whole TransactionModel rather than an id and returns the downloaded File.
     */
    suspend fun downloadPdfToCache(transactionModel: TransactionModel): File

    /**
     * Returns a plain Int count rather than a model.
     */
    suspend fun getUnsignedActsCount(): Int

    suspend fun getCards(limit: Int, page: Int): CardPaginationModel

    suspend fun signAllActs()

    suspend fun signAct(transactionId: String): SimpleOkModel

    suspend fun addINN(inn: String): EmptyBodyResponse

    suspend fun addCard(cardData: String): CardModel

    suspend fun deleteRequisites(id: String)

}
