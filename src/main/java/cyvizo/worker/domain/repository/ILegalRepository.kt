/*
 * Declares suspend calls to fetch legal documents and to sign a given list of them.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.legal.LegalModel

interface ILegalRepository {

    suspend fun getLegals(): List<LegalModel>

    suspend fun signLegals(legals: List<LegalModel>)

}
