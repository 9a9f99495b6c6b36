/*
 * Wraps the transaction repository for cards, balance, withdrawal and history, and keeps the
 * latest balance and transaction history in two state flows. Cards and transactions load in
 * packages of ten. The next page is worked out from how many items are already loaded, and nothing
 * is fetched once the last page is reached. New items are added after the old ones, skipping
 * duplicates. getCards returns the merged list to the caller, while getTransactions reads its
 * previous list from the history flow and publishes the result back to it.
 */
package cyvizo.worker.domain.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.domain.models.transactions.CardPaginationModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.domain.models.transactions.TransactionPaginationModel
import cyvizo.worker.domain.repository.ITransactionRepository
import cyvizo.worker.ui.common.models.Outcome

class TransactionUseCase(
    private val transactionRepository: ITransactionRepository,
) {
    companion object {
        const val UNKNOWN_ERROR_MESSAGE = "Unknown error"
        const val CARD_IN_PACKAGE = 10
        const val PAGE = 1
        const val LIMIT = 1
    }

    /**
     * Null until getBalance has finished once; after that it holds the most recent balance.
     */
    private val balanceFlow = MutableStateFlow<BalanceModel?>(null)
    val balanceEmitter: StateFlow<BalanceModel?> = balanceFlow.asStateFlow()

    /**
     * getTransactions uses this as its input (the last-page check and the items to merge) and as
     * its output.
     */
    private val transactionHistoryFlow = MutableStateFlow<TransactionPaginationModel?>(null)
    val transactionHistoryEmitter: StateFlow<TransactionPaginationModel?> = transactionHistoryFlow.asStateFlow()

    suspend fun addCard(cardNumber: String): CardModel {
        return transactionRepository.addCard(
            cardData = cardNumber,
        )
    }

    suspend fun deleteRequisites(id: String) {
        transactionRepository.deleteRequisites(id = id)
    }

    suspend fun getBalance(): BalanceModel {
        return transactionRepository.getBalance().apply {
            balanceFlow.emit(this)
        }
    }

    @Throws(HttpServerRequestException::class)
    suspend fun checkout(cardId: String, amount: Double) {
        transactionRepository.withdrawMoney(
            cardId = cardId,
            amount = amount,
        )
    }

    /**
     * Fetches only one card, just to read totalCount from the page metadata, and gives 0 when the
     * page info is missing.
     */
    suspend fun getCardsCount(): Int {
        return transactionRepository.getCards(
            limit = LIMIT,
            page = PAGE,
        ).page?.totalCount ?: 0
    }

    suspend fun getCards(
        forced: Boolean,
        alreadyExistsCount: Int,
        oldValue: Outcome<CardPaginationModel>?
    ): CardPaginationModel? {
        // The page here counts from zero and is sent as page + 1. For example, 25 loaded cards
        // give 25 / 10 = 2, so page 3 is requested. A partial package requests its own page again,
        // and the merge below drops the repeats. A forced load always starts again from page 1.
        val (limit, page) = if (!forced) {
            Pair(
                CARD_IN_PACKAGE,
                if (alreadyExistsCount != 0) {
                    alreadyExistsCount / CARD_IN_PACKAGE
                } else {
                    0
                },
            )
        } else {
            Pair(
                CARD_IN_PACKAGE,
                0,
            )
        }
        // When the load is not forced and the previous success already reached its last page, null
        // is returned and no request is made.
        if (!forced &&
            oldValue is Outcome.Success<CardPaginationModel> &&
            (oldValue.data.page?.run { currentPage >= pageCount } == true)
        ) {
            return null
        }
        // A forced load drops the previous cards, so the result holds only the first page.
        val oldValues = if (!forced) {
            val oldData = if (oldValue is Outcome.Success) {
                oldValue.data.data
            } else {
                emptyList()
            }
            oldData.toMutableList()
        } else {
            emptyList()
        }
        val cards = transactionRepository.getCards(
            limit = limit,
            page = page + 1,
        )
        val data: MutableList<CardModel> = mutableListOf()
        // Equality follows CardModel.equals, so a card already present is not added again and
        // existing ones keep their order.
        if (oldValues.isEmpty()) {
            data.addAll(cards.data)
        } else {
            data.addAll(oldValues)
            cards.data.forEach {
                if (!oldValues.contains(it)) {
                    data.add(it)
                }
            }
        }
        return CardPaginationModel(
            page = cards.page,
            data = data,
        )
    }
    suspend fun selectAutoWithdrawCard(cardId: String) {
        transactionRepository.selectAutoWithdrawCard(cardId)
    }

    suspend fun getTransactions(
        forced: Boolean,
        alreadyExistsCount: Int,
    ) {
        // This snapshot is taken once, so the check and the merge below both work from the same
        // previous state.
        val transactionHistoryValue = transactionHistoryEmitter.value
        val (limit, page) = if (!forced) {
            Pair(
                CARD_IN_PACKAGE,
                if (alreadyExistsCount != 0) {
                    alreadyExistsCount / CARD_IN_PACKAGE
                } else {
                    0
                },
            )
        } else {
            Pair(
                CARD_IN_PACKAGE,
                0,
            )
        }
        // This is the same end-of-list check as in getCards, but nothing is emitted, so the flow
        // keeps its old value.
        if (!forced && transactionHistoryValue?.page?.run { currentPage >= pageCount } == true) {
            return
        }
        val oldValues = if (!forced) {
            val oldData = transactionHistoryValue?.data ?: emptyList()
            oldData.toMutableList()
        } else {
            emptyList()
        }
        val paginatedModel = transactionRepository.getTransactions(
            limit = limit,
            page = page + 1,
        )
        val data: MutableList<TransactionModel> = mutableListOf()
        if (oldValues.isEmpty()) {
            data.addAll(paginatedModel.data)
        } else {
            data.addAll(oldValues)
            paginatedModel.data.forEach {
                if (!oldValues.contains(it)) {
                    data.add(it)
                }
            }
        }
        val model = TransactionPaginationModel(
            page = paginatedModel.page,
            data = data,
        )
        // On a forced load the emitted model replaces the whole previous history.
        transactionHistoryFlow.emit(model)
    }
}
