/*
 * Enum of legal document types as named in server JSON via Gson, parcelable for Android bundles,
 * with a conversion to domain legal types.
 */
package cyvizo.worker.data.entity.network.home.legal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cyvizo.worker.domain.models.legal.LegalType
import com.google.gson.annotations.SerializedName

@Parcelize
enum class LegalNetworkType : Parcelable {
    @SerializedName("userAgreement")
    USER_AGREEMENT,

    @SerializedName("privacyPolicy")
    PRIVACY_POLICY,

    @SerializedName("agreementToProcessingUserData")
    AGREEMENT_TO_PROCESSING_USER_DATA;

    fun toLegalType() = when (this) {
        USER_AGREEMENT -> LegalType.USER_AGREEMENT
        PRIVACY_POLICY -> LegalType.PRIVACY_POLICY
        // The one case whose domain name differs from its constant name here.
        AGREEMENT_TO_PROCESSING_USER_DATA -> LegalType.CONSENT_PROCESSING_PERSONAL_DATA
    }
}
