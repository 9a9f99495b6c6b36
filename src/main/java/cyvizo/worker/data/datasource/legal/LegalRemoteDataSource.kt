/*
 * Loads legal documents from the API, mapping each entry of the response's realData to a
 * LegalModel with toModel, and sends a list of sign requests to the API as given.
 */
package cyvizo.worker.data.datasource.legal

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.legal.request.SignDocumentRequest
import cyvizo.worker.domain.models.legal.LegalModel

class LegalRemoteDataSource(
    private val api: ClientApi
) {
    suspend fun getLegal(): List<LegalModel> {

        val apiModel = api.getLegal().realData
        return apiModel.map {
            it.toModel()
        }
    }

    suspend fun signDocuments(
        request: List<SignDocumentRequest>
    ) {
        api.signDocuments(request)
    }
}
