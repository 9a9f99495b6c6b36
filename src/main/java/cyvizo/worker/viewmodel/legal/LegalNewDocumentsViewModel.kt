/*
 * Loads the user's legal documents and lets the user sign the loaded set. getLegal posts the
 * active documents whose type is among the requested types as an Outcome, and signDocuments later
 * reads that stored Outcome back. So signDocuments does nothing unless a successful getLegal
 * result is already held. Each action reports errors and posts a failure Outcome to its own
 * LiveData.
 */
package cyvizo.worker.viewmodel.legal

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.legal.LegalModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.domain.repository.ILegalRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class LegalNewDocumentsViewModel(
    private val repository: ILegalRepository,
    private val userDataHolder: UserDataHolder,
) : BaseCatchableViewModel() {

    private val _legalLiveData = InstructionEmitter<Outcome<List<LegalModel>>>()
    val legalEmitter: LiveData<Outcome<List<LegalModel>>>
        get() = _legalLiveData

    private val _signDocumentsLiveData = MutableLiveData<Outcome<Boolean>>()
    val signDocumentsEmitter: LiveData<Outcome<Boolean>>
        get() = _signDocumentsLiveData

    fun getLegal(unacceptedTypes: List<LegalType>) {
        runSafety(
            {
                // A model passes only if its type is in unacceptedTypes and it is active. For
                // example, with [A] and models (A active, A inactive, B active), only the first is
                // kept. An empty list of types yields an empty success.
                _legalLiveData.postValue(Outcome.success(repository.getLegals()
                    .filter { unacceptedTypes.contains(it.type) }
                    .filter { it.isActive })
                )
            }, CoroutineExceptionHandler { _, ex ->
                ex.reportToFirebase()
                _legalLiveData.postValue(Outcome.failure(ex))
            })
    }

    fun signDocuments() {
        runSafety(
            {
                // Only documents that were loaded successfully can be signed
                if (_legalLiveData.value !is Outcome.Success) return@runSafety
                @Suppress("UNCHECKED_CAST")
                val data = (_legalLiveData.value as Outcome.Success<List<LegalModel>>).data
                repository.signLegals(data)
                // This runs only if signLegals returned without throwing.
                userDataHolder.setUserLegals()
                _signDocumentsLiveData.postValue(Outcome.success(true))
            }, CoroutineExceptionHandler { _, ex ->
                ex.reportToFirebase()
                // An error in signLegals or setUserLegals lands here, so no success is posted.
                _signDocumentsLiveData.postValue(Outcome.failure(ex))
            })
    }

}
