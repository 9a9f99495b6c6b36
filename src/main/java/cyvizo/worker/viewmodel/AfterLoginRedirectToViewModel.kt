/*
 * Holds the pending post-login redirect. setRedirectData publishes a LoginRedirectBackData and
 * clearRedirectData publishes null, so observers must treat null as no redirect. Both use
 * postValue, so they may be called from any thread, and if several posts come before the main
 * thread runs, only the latest is delivered.
 */
package cyvizo.worker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cyvizo.worker.ui.LoginRedirectBackData
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class AfterLoginRedirectToViewModel : BaseCatchableViewModel() {
    private val _redirectToJobViewModel = MutableLiveData<LoginRedirectBackData?>()
    val redirectEmitter: LiveData<LoginRedirectBackData?> = _redirectToJobViewModel
    fun clearRedirectData() {
        _redirectToJobViewModel.postValue(null)
    }

    fun setRedirectData(loginRedirectBackData: LoginRedirectBackData) {
        _redirectToJobViewModel.postValue(loginRedirectBackData)
    }
}
