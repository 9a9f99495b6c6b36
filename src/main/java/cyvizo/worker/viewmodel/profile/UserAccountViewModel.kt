/*
 * Loads the card count from the transaction use case as an Outcome and derives a second stream
 * telling whether at least one card exists.
 */
package cyvizo.worker.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import cyvizo.worker.domain.usecase.TransactionUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class UserAccountViewModel(
        private val transactionUseCase: TransactionUseCase
) : BaseCatchableViewModel() {
    private val _userCardsCountLiveData: MutableLiveData<Outcome<Int>> = MutableLiveData()

    val userCardsCountEmitter: LiveData<Outcome<Int>> = _userCardsCountLiveData

    /**
     * Each outcome swaps in a fresh source; only Success sets a value, e.g. 3 gives true and 0
     * gives false, while other outcomes emit nothing here.
     */
    val isAnyCardEmitter = userCardsCountEmitter.switchMap { outcome ->
        return@switchMap anyCardLiveData(outcome)
    }

    companion object {
        private fun anyCardLiveData(outcome: Outcome<Int>): LiveData<Boolean> {
            return MutableLiveData<Boolean>().apply {
                if (outcome is Outcome.Success) {
                    this.value = outcome.data > 0
                }
            }
        }
    }

    fun getCount() {
        // postValue allows the count to be set from a non-main thread.
        runSafety { _userCardsCountLiveData.postValue(Outcome.success(transactionUseCase.getCardsCount())) }
    }
}
