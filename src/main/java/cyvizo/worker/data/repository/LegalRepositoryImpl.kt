/*
 * Passes legal document reads straight to the remote source and turns domain models into sign
 * requests before sending them.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.legal.LegalRemoteDataSource
import cyvizo.worker.data.entity.network.home.legal.request.SignDocumentRequest
import cyvizo.worker.domain.models.legal.LegalModel
import cyvizo.worker.domain.repository.ILegalRepository

class LegalRepositoryImpl(
    private val dataSource: LegalRemoteDataSource
): ILegalRepository {
    override suspend fun getLegals(): List<LegalModel> {
        return dataSource.getLegal()
    }

    override suspend fun signLegals(legals: List<LegalModel>) {
        // One request per model, in list order; an empty input still reaches signDocuments with an
        // empty list.
        dataSource.signDocuments(legals.map {
            SignDocumentRequest(
                name = it.name,
                v = it.ver,
                type = it.type.toLegalNetworkType()
            )
        })
    }
}
