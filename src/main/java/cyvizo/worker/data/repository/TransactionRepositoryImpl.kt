/*
 * Adapts TransactionRemoteDataSource to ITransactionRepository for balance, transactions, cards,
 * acts, deductions and bank lookup. Each method makes exactly one data-source call, wrapping plain
 * arguments in request objects where the call needs them, and mostly turns the response into a
 * domain model with toModel(). The repository keeps no state of its own beyond the data source
 * passed in at construction, so calls can come in any order. Two methods add behavior:
 * withdrawMoney swallows one HTTP status, and downloadPdfToCache picks a cache file before
 * downloading into it.
 */
package cyvizo.worker.data.repository

import java.io.File
import cyvizo.worker.TheApplication
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.datasource.transactions.TransactionRemoteDataSource
import cyvizo.worker.data.entity.network.home.common.response.EmptyBodyResponse
import cyvizo.worker.data.entity.network.home.transactions.request.AddCardRequest
import cyvizo.worker.data.entity.network.home.transactions.request.AddINNRequest
import cyvizo.worker.data.entity.network.home.transactions.request.FindBankByBikRequest
import cyvizo.worker.data.entity.network.home.transactions.request.WithdrawMoneyRequest
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.models.transactions.FindBankByBikModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.domain.models.transactions.TransactionPaginationModel
import cyvizo.worker.domain.repository.ITransactionRepository

class TransactionRepositoryImpl(private val dataSource: TransactionRemoteDataSource) :
    ITransactionRepository {

    override suspend fun getBalance(): BalanceModel {
        return dataSource.getBalance().toModel()
    }

    /**
     * The response's page value is passed through unchanged, and each item in realData is
     * converted, so an empty realData gives an empty list with the server's page.
     */
    override suspend fun getTransactions(limit: Int, page: Int): TransactionPaginationModel {
        val response = dataSource.getTransactions(limit, page)
        return TransactionPaginationModel(
            response.page,
            response.realData.map { transactionResponse -> transactionResponse.toModel() }
        )
    }

    override suspend fun getTransaction(transactionId: String): TransactionModel {
        return dataSource.getTransaction(transactionId).toModel()
    }

    override suspend fun getCards(limit: Int, page: Int): CardPaginationModel {
        val response = dataSource.getCards(limit, page)
        return CardPaginationModel(
            response.page,
            response.realData.map { cardResponse -> cardResponse.toModel() }
        )
    }

    override suspend fun selectAutoWithdrawCard(cardId: String) {
        dataSource.selectAutoWithdrawCard(cardId)
    }

    override suspend fun deleteRequisites(id: String) {
        dataSource.deleteRequisites(id)
    }

    override suspend fun withdrawMoney(cardId: String, amount: Double) {
        try {
            dataSource.withdrawMoney(
                WithdrawMoneyRequest(cardId = cardId, amount = amount)
            )
        } catch (exception: HttpServerRequestException) {
            // A 504 from the bank side is not treated as a failed withdrawal
            if (exception.code == TALK_BANK_EXCEPTION_CODE) {
                return
            }
            // Any other status code is rethrown as is, and exceptions of other types are never
            // caught here, so they reach the caller directly.
            throw exception
        }
    }

    /**
     * Compared against HttpServerRequestException.code in withdrawMoney; 504 is the standard HTTP
     * Gateway Timeout status.
     */
    companion object{
        private const val TALK_BANK_EXCEPTION_CODE = 504
    }

    /**
     * Only the count field of the response is returned; the rest of the response is dropped.
     */
    override suspend fun getUnsignedActsCount(): Int {
        return dataSource.getUnsignedActsCount().count
    }

    override suspend fun signAct(transactionId: String): SimpleOkModel {
        return dataSource.signAct(transactionId).toModel()
    }

    override suspend fun signAllActs() {
        dataSource.signAllActs()
    }

    /**
     * The file name comes from the current time in milliseconds, for example
     * act_1700000000000.pdf, so two calls within the same millisecond target the same path in the
     * application's cache directory.
     */
    override suspend fun downloadPdfToCache(transactionModel: TransactionModel): File {
        val pdfFile = File(
            TheApplication.instance.cacheDir,
            "act_${System.currentTimeMillis()}.pdf"
        )

        // actPdf must be non-null; the !! operator throws NullPointerException before any request
        // is sent. The File returned is whatever the data source gives back for this target.
        return dataSource.getPdfFile(
            fullPath = transactionModel.actPdf!!,
            target = pdfFile
        )
    }

    override suspend fun getDeductions(): List<DeductionModel> {
        return dataSource.getDeductions().map { it.toModel() }
    }

    override suspend fun findBankByBik(bik: String): FindBankByBikModel {
        return dataSource.findBankByBik(FindBankByBikRequest(bik = bik)).toModel()
    }

    override suspend fun addCard(cardData: String): CardModel {
        return dataSource.addCardRequest(AddCardRequest(cardNumber = cardData)).toModel()
    }

    /**
     * Unlike the other lookups, the raw EmptyBodyResponse is returned without conversion to a
     * domain model.
     */
    override suspend fun addINN(inn: String): EmptyBodyResponse {
        return dataSource.addInn(AddINNRequest(inn = inn))
    }
}
