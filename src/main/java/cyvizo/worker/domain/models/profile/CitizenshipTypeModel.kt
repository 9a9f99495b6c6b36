/*
 * Lists the citizenship choices, each with a country name string resource, an optional flag string
 * resource (null for OTHER) and a short code. Gson reads and writes the constants through their
 * SerializedName codes, but parcels carry the Kotlin constant name, so the two formats differ: ARM
 * is "am" in JSON but "ARM" in a parcel. The code lookup matches the same short codes as the JSON
 * names.
 */
package cyvizo.worker.domain.models.profile

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.R

enum class CitizenshipTypeModel (
    val countryName: Int,
    val emoji: Int?,
    val countryCode: String
    ) : Parcelable {

    @SerializedName("ru")
    RU(
        R.string.app_country_russia,
        R.string.flag_russia,
        "ru"
    ),

    @SerializedName("am")
    ARM(
        R.string.app_country_armenia,
        R.string.flag_armenia,
        "am"
    ),

    @SerializedName("by")
    BEL(
        R.string.app_country_belarus,
        R.string.flag_belarus,
        "by"
    ),

    @SerializedName("kz")
    KZ(
        R.string.app_country_kazakhstan,
        R.string.flag_kazakhstan,
        "kz"
    ),

    @SerializedName("kg")
    KG(
        R.string.app_country_kyrgyzstan,
        R.string.flag_kyrgyzstan,
        "kg"
    ),

    @SerializedName("other")
    OTHER(R.string.other_country, null, "other");

    companion object {
        /**
         * Returns null when no constant's countryCode equals the code; the match is exact and
         * case-sensitive.
         */
        fun getCitizenshipTypeByCode(code: String): CitizenshipTypeModel? {
            return entries.find { it.countryCode == code }
        }

        /**
         * Builds a fresh list on each call, in an order that differs from declaration order, with
         * OTHER last.
         */
        fun getCorrectOnboardingOrder(): ArrayList<CitizenshipTypeModel> {
            return arrayListOf(RU, KG, BEL, ARM, KZ, OTHER)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CitizenshipTypeModel> = object : Parcelable.Creator<CitizenshipTypeModel> {
            override fun createFromParcel(parcel: Parcel): CitizenshipTypeModel =
                CitizenshipTypeModel.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CitizenshipTypeModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
