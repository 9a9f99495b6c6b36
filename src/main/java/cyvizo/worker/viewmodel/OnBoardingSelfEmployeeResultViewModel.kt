/*
 * shouldRefreshOnBoarding posts true into a private InstructionEmitter, which observers read
 * through the read-only selfEmployeeShouldRefresh LiveData. No method here posts false.
 */
package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class OnBoardingSelfEmployeeResultViewModel : ViewModel() {
    private val _selfEmployeeShouldRefresh = InstructionEmitter<Boolean>()
    val selfEmployeeShouldRefresh: LiveData<Boolean> = _selfEmployeeShouldRefresh

    fun shouldRefreshOnBoarding() {
        _selfEmployeeShouldRefresh.postValue(true)
    }
}
