/*
 * Loads the citizenship dictionary from the client API once and keeps it in memory for later
 * calls, and reports whether the passport document group is approved, based on the state from
 * DocumentUtils.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.DocumentUtils

class DictionaryRepository(
    private val api: ClientApi,
    private val documentUtils: DocumentUtils
) {

    private var citizenshipDictionary: List<CitizenshipDictionaryModel> = emptyList()

    suspend fun getCitizenshipDictionary(): List<CitizenshipDictionaryModel> {
        // A cached list is reused only when it is non-empty, so an empty server response is
        // fetched again on every call.
        if (citizenshipDictionary.isNotEmpty()) return citizenshipDictionary
        citizenshipDictionary = api.getCitizenshipDictionary().realData.map { it.toModel() }
        return citizenshipDictionary
    }

    fun isPassportApproved(): Boolean =
        documentUtils.getGroupTypeState(DocumentGroupType.PASSPORT) == DocumentUtils.DocumentState.APPROVED

}
