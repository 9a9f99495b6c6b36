/*
 * Request body pairing a legal document's name and type with integer v.
 */
package cyvizo.worker.data.entity.network.home.legal.request

import cyvizo.worker.data.entity.network.home.legal.LegalNetworkType

class SignDocumentRequest(
    val name: String,
    val v: Int,
    val type: LegalNetworkType,
)
