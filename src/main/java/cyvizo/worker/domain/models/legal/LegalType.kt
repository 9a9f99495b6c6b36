/*
 * Enumerates the legal document kinds, maps each one to a display string resource and to its
 * network counterpart, and makes the enum Parcelable by writing only the constant name.
 */
package cyvizo.worker.domain.models.legal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import cyvizo.worker.R
import cyvizo.worker.data.entity.network.home.legal.LegalNetworkType

enum class LegalType : Parcelable {
    USER_AGREEMENT,
    PRIVACY_POLICY,
    CONSENT_PROCESSING_PERSONAL_DATA;

    @StringRes
    fun toUIName(): Int = when(this) {
        USER_AGREEMENT ->  R.string.legal_name_geek_agr
        PRIVACY_POLICY -> R.string.legal_name_privacy_policy
        CONSENT_PROCESSING_PERSONAL_DATA -> R.string.legal_name_data_processing_agreement
    }

    /**
     * CONSENT_PROCESSING_PERSONAL_DATA maps to a differently named network constant, so renaming a
     * constant on either side means updating this mapping.
     */
    fun toLegalNetworkType(): LegalNetworkType = when (this) {
        USER_AGREEMENT -> LegalNetworkType.USER_AGREEMENT
        PRIVACY_POLICY -> LegalNetworkType.PRIVACY_POLICY
        CONSENT_PROCESSING_PERSONAL_DATA -> LegalNetworkType.AGREEMENT_TO_PROCESSING_USER_DATA
    }

    override fun describeContents(): Int =  0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LegalType> {
        /**
         * Restores the constant by name through valueOf, which throws if the parcel holds a name
         * that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): LegalType =  valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LegalType?> = arrayOfNulls(size)
    }
}
