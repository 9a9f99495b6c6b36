/*
 * Wraps IUtilsRepository for the UI. queryRedirectData runs the repository lookup in
 * viewModelScope and posts an Outcome to redirectDataEmitter. redirectTo posts a
 * DeepLinkRedirectType to deepLinkRedirectEmitter. Both emitters are private InstructionEmitters
 * exposed only as read-only LiveData.
 */
package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import cyvizo.worker.data.core.network.client.redirect.RedirectLocationData
import cyvizo.worker.domain.repository.IUtilsRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.common.redirect.DeepLinkRedirectType

class UtilsViewModel(
    private val repository: IUtilsRepository,
) : ViewModel() {

    private val redirectDataLiveData = InstructionEmitter<
            Outcome<RedirectLocationData>
            >()

    val redirectDataEmitter: LiveData<Outcome<RedirectLocationData>> = redirectDataLiveData

    private val deepLinkRedirectLiveData = InstructionEmitter<DeepLinkRedirectType>()

    val deepLinkRedirectEmitter: LiveData<DeepLinkRedirectType> = deepLinkRedirectLiveData

    fun queryRedirectData(url: String) {
        viewModelScope.launch {
            // An exception from the repository call is posted as Outcome.failure instead of
            // escaping the coroutine, so observers receive either a success or a failure Outcome.
            try {
                val result = Outcome.success(repository.queryRedirectData(url))
                redirectDataLiveData.postValue(result)
            } catch (e: Exception) {
                redirectDataLiveData.postValue(Outcome.failure(e))
            }
        }
    }

    fun redirectTo(place: DeepLinkRedirectType) {
        deepLinkRedirectLiveData.postValue(place)
    }
}
