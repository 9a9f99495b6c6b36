/*
 * Resolves each LegalType to its matching URL held in UrlProvider.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.domain.models.legal.LegalType

object LegalTypeToUrlMapper {

    /**
     * The when has no else, so a new LegalType must be given a URL here before the code compiles.
     */
    fun convert(type: LegalType): String =
        when (type) {
            LegalType.CONSENT_PROCESSING_PERSONAL_DATA -> UrlProvider.consentProcessingPersonalData
            LegalType.USER_AGREEMENT -> UrlProvider.tosUrl
            LegalType.PRIVACY_POLICY -> UrlProvider.privacyPolicyUrl
        }
}
