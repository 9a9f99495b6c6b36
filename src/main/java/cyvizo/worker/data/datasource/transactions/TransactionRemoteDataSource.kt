/*
 * Forwards the worker's card, balance, act and transaction calls to ClientApi one to one,
 * returning its responses unchanged except where noted. getDeductions unwraps the list from
 * realData, and the methods without a return type drop whatever the API returns. getPdfFile is the
 * one path with local work: it builds a download URL from the configured server URL, streams the
 * response body into a caller-given file through saveToFile, and returns that file.
 */
package cyvizo.worker.data.datasource.transactions

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.entity.network.home.common.response.DeductionResponse
import cyvizo.worker.data.entity.network.home.common.response.EmptyBodyResponse
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.transactions.request.AddCardRequest
import cyvizo.worker.data.entity.network.home.transactions.request.AddINNRequest
import cyvizo.worker.data.entity.network.home.transactions.request.FindBankByBikRequest
import cyvizo.worker.data.entity.network.home.transactions.request.WithdrawMoneyRequest
import cyvizo.worker.data.entity.network.home.transactions.response.BalanceResponse
import cyvizo.worker.data.entity.network.home.transactions.response.CardPaginationResponse
import cyvizo.worker.data.entity.network.home.transactions.response.CardResponse
import cyvizo.worker.data.entity.network.home.transactions.response.FindBankByBikResponse
import cyvizo.worker.data.entity.network.home.transactions.response.TransactionPaginationResponse
import cyvizo.worker.data.entity.network.home.transactions.response.TransactionResponse
import cyvizo.worker.data.entity.network.home.transactions.response.UnsignedActCountResponse

class TransactionRemoteDataSource(
    private val api: ClientApi
) {

    suspend fun addCardRequest(cardRequest: AddCardRequest): CardResponse {
        return api.createCard(cardRequest)
    }

    suspend fun addInn(addINNRequest: AddINNRequest): EmptyBodyResponse {
        return api.addINN(addINNRequest)
    }

    /**
     * Returns nothing to the caller; like selectAutoWithdrawCard and withdrawMoney it only waits
     * for the call to complete.
     */
    suspend fun deleteRequisites(id: String) {
        api.deleteRequisites(id = id)
    }

    suspend fun findBankByBik(request: FindBankByBikRequest): FindBankByBikResponse {
        return api.findBankByBik(request)
    }

    suspend fun getBalance(): BalanceResponse {
        return api.getBalance()
    }

    /**
     * limit and page pass straight through; no paging state is kept here.
     */
    suspend fun getCards(limit: Int, page: Int): CardPaginationResponse {
        return api.getCards(limit = limit, page = page)
    }

    suspend fun getDeductions(): List<DeductionResponse> {
        // Only the realData list of the response reaches the caller.
        return api.getDeductions().realData
    }

    /**
     * An existing target file is overwritten, and the same File object passed in is returned once
     * the copy has finished.
     */
    suspend fun getPdfFile(fullPath: String, target: File): File {
        // fullPath is resolved against the network client's server URL, whatever host the path came with.
        val baseUrl = UrlProvider.serverUrl
        // Avoid a double slash when joining the base URL and the path
        val downloadUrl =
            if (fullPath.startsWith("/") && baseUrl.endsWith("/")) fullPath.substring(1)
            else fullPath

        // Example of the join: a base ending in "/" with path "/doc.pdf" gives base + "doc.pdf";
        // if only one side has the slash the path is kept as is, and if neither has one they are
        // joined with no slash between.
        val body = api.downloadPdfFile(
            baseUrl + downloadUrl
        ).source().inputStream()
        saveToFile(
            input = body,
            file = target.absolutePath
        )
        return target
    }

    /**
     * use closes both the input stream and the file stream, even if the copy throws, and copyTo
     * moves the body in buffered chunks rather than holding it whole.
     */
    private fun saveToFile(input: InputStream, file: String) = input.use { inputStream ->
        FileOutputStream(
            File(file)
        ).use { output ->
            inputStream.copyTo(output)
        }
    }

    suspend fun getTransaction(transactionId: String): TransactionResponse {
        return api.getTransaction(transactionId)
    }

    suspend fun getTransactions(limit: Int, page: Int): TransactionPaginationResponse {
        return api.getTransactions(limit = limit, page = page)
    }

    suspend fun getUnsignedActsCount(): UnsignedActCountResponse {
        return api.unsignedActsCount()
    }

    suspend fun selectAutoWithdrawCard(id: String) {
        api.postAutoWithdrawCard(id = id)
    }

    suspend fun signAct(transactionId: String): SimpleOkResponse {
        return api.signAct(transactionId)
    }

    suspend fun signAllActs(): EmptyBodyResponse {
        return api.signAllActs()
    }

    suspend fun withdrawMoney(request: WithdrawMoneyRequest) {
        api.withdrawMoney(request)
    }
}
