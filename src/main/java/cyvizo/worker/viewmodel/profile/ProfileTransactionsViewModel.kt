/*
 * Backs a profile screen that shows balance, transaction history, single transactions, deductions,
 * PDF files and act signing, exposing each result as LiveData of Outcome. Each loading method runs
 * its work through runSafety with a CoroutineExceptionHandler that posts Outcome.failure to the
 * matching emitter, and most of these handlers also call recordException. Balance and history are
 * built by lastValueWith from a private MutableLiveData and the use case's flow, with nulls
 * filtered out and values wrapped in Outcome.success. signAct signs an act, then starts refreshes
 * of the transaction, the unsigned count and the balance.
 */
package cyvizo.worker.viewmodel.profile

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.transactions.BalanceModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.domain.models.transactions.TransactionPaginationModel
import cyvizo.worker.domain.repository.ITransactionRepository
import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.lastValueWith
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

/**
 * The repository serves direct one-shot calls, while the use case owns the balance and history
 * flows.
 */
class ProfileTransactionsViewModel(
    private val repository: ITransactionRepository,
    private val transactionUseCase: TransactionUseCase
) : BaseCatchableViewModel() {

    /**
     * getBalance posts only failures here, because successful balances arrive through the use
     * case's balanceEmitter flow.
     */
    private val _balanceLiveData = MutableLiveData<Outcome<BalanceModel>>()
    @Deprecated("useless, please remove")
    val balanceEmitter: LiveData<Outcome<BalanceModel>> = _balanceLiveData.lastValueWith(
        transactionUseCase.balanceEmitter.filterNotNull()
            .map { Outcome.success(it) }
            .asLiveData()
    )

    val transactionEmitter: LiveData<Outcome<TransactionModel>>
        get() = _transactionLiveData
    private val _transactionLiveData = InstructionEmitter<Outcome<TransactionModel>>()

    val deductionEmitter: LiveData<Outcome<List<DeductionModel>>>
        get() = _deductionLiveData
    private val _deductionLiveData = InstructionEmitter<Outcome<List<DeductionModel>>>()

    val deductionRulesEmitter: InstructionEmitter<Outcome<Int>>
        get() = _deductionRulesLiveData
    private val _deductionRulesLiveData = InstructionEmitter<Outcome<Int>>()

    private val _transactionHistoryLiveData = MutableLiveData<Outcome<TransactionPaginationModel>>()
    /**
     * Successful pages come from the use case flow, while getTransactions failures and pages
     * patched by updateInLiveDataModel are posted to the private MutableLiveData.
     */
    val transactionHistoryEmitter: LiveData<Outcome<TransactionPaginationModel>> =
        _transactionHistoryLiveData.lastValueWith(
            transactionUseCase.transactionHistoryEmitter.filterNotNull()
                .map { Outcome.success(it) }
                .asLiveData()
        )

    val padFileEmitter: LiveData<Outcome<File>>
        get() = _pdfFileLiveData
    private val _pdfFileLiveData = InstructionEmitter<Outcome<File>>()

    val signActEmitter: LiveData<Outcome<TransactionModel>>
        get() = _signActLiveData
    private val _signActLiveData = InstructionEmitter<Outcome<TransactionModel>>()

    val signAllActsEmitter: LiveData<Outcome<Boolean>>
        get() = _signAllActsLiveData
    private val _signAllActsLiveData = InstructionEmitter<Outcome<Boolean>>()

    val unsignedActsEmitter: LiveData<Outcome<Int>>
        get() = _unsignedActsLiveData
    private val _unsignedActsLiveData = InstructionEmitter<Outcome<Int>>()


    /**
     * Reads the combined history emitter's current value and replaces every item whose non-null id
     * equals oldModel.id. The page number is kept. For example, with items [A(id=1), B(id=2)] and
     * oldModel.id = 2, the posted list becomes [A, newModel]. Nothing is posted unless the current
     * value is a Success, and items with a null id are never replaced.
     */
    private fun updateInLiveDataModel(oldModel: TransactionModel, newModel: TransactionModel) {
        val oldValue = transactionHistoryEmitter.value
        if (oldValue != null && oldValue is Outcome.Success<TransactionPaginationModel>) {
            val model = oldValue.data
            val oldList = model.data.toMutableList()
            oldList.forEachIndexed { index, iModel ->
                if (iModel.id != null && iModel.id == oldModel.id) {
                    oldList[index] = newModel
                }
            }
            // postValue delivers on the main thread later, so a read of the emitter right after
            // this may still return the old page.
            _transactionHistoryLiveData.postValue(
                Outcome.success(
                    TransactionPaginationModel(
                        page = model.page,
                        data = oldList
                    )
                )
            )
        }
    }

    fun getBalance() {
        runSafety({ transactionUseCase.getBalance() }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _balanceLiveData.postValue(Outcome.failure(throwable))
        })
    }

    fun getDeduction() {
        runSafety({
            val items = repository.getDeductions()
            _deductionLiveData.postValue(Outcome.success(items))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            throwable.printStackTrace()
            _deductionLiveData.postValue(Outcome.failure(throwable))
        })
    }

    fun getPdfFile(transactionModel: TransactionModel) {
        runSafety({
            val file = repository.downloadPdfToCache(transactionModel)
            _pdfFileLiveData.postValue(Outcome.success(file))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _pdfFileLiveData.postValue(Outcome.failure(throwable))
        })
    }

    /**
     * The fetched transaction is always posted to transactionEmitter. The history list is patched
     * only when a previous model was passed and it is not equal to the fetched one.
     */
    fun getTransaction(id: String, oldModel: TransactionModel? = null) {
        runSafety({
            val data = repository.getTransaction(id)
            if (oldModel != null && data != oldModel) {
                updateInLiveDataModel(oldModel = oldModel, newModel = data)
            }
            _transactionLiveData.postValue(Outcome.success(data))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _transactionLiveData.postValue(Outcome.failure(throwable))
        })

    }

    /**
     * forced and alreadyExistsCount pass straight to the use case, and new pages reach observers
     * through transactionHistoryEmitter rather than a return value.
     */
    fun getTransactions(forced: Boolean, alreadyExistsCount: Int) = runSafety({
        transactionUseCase.getTransactions(forced, alreadyExistsCount)
    }, CoroutineExceptionHandler { _, throwable ->
        recordException(throwable)
        _transactionHistoryLiveData.postValue(Outcome.failure(throwable))
    })

    /**
     * Failures here are posted without calling recordException.
     */
    fun getUnsignedActsCount() {
        runSafety({
            val count = repository.getUnsignedActsCount()
            _unsignedActsLiveData.postValue(Outcome.success(count))
        }, CoroutineExceptionHandler { _, throwable ->
            _unsignedActsLiveData.postValue(Outcome.failure(throwable))
        })
    }

    /**
     * No data is loaded here. It posts a fixed Outcome.success(0) so observers can react with the
     * deduction rules screen.
     */
    fun showDeductionRules() {
        _deductionRulesLiveData.postValue(Outcome.success(0))
    }

    fun signAct(transactionModel: TransactionModel) {
        runSafety({
            // A transaction without an id throws here, before the repository is asked to sign
            // anything.
            val id = transactionModel.id!!
            repository.signAct(id)
            // Each of these three calls starts its own runSafety job, so their results and
            // failures go to their own emitters, not to signActEmitter.
            getTransaction(id = id, oldModel = transactionModel)
            getUnsignedActsCount()
            getBalance()
            // The signed transaction is fetched again here, separately from the getTransaction
            // call above, so that signActEmitter gets its own fresh model.
            val actModel = repository.getTransaction(id)
            _signActLiveData.postValue(Outcome.success(actModel))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _signActLiveData.postValue(Outcome.failure(throwable))
        })
    }

    /**
     * Only true is posted on success. Unsigned counts, history and balance are not refreshed here,
     * and failures are posted without calling recordException.
     */
    fun signAllActs() {
        runSafety({
            repository.signAllActs()
            _signAllActsLiveData.postValue(Outcome.success(true))
        }, CoroutineExceptionHandler { _, throwable ->
            _signAllActsLiveData.postValue(Outcome.failure(throwable))
        })
    }
}
