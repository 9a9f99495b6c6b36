/*
 * Stores a city with optional street, house and metro, and builds display strings from them. It
 * moves the four fields through a Parcel, where only city may not be null.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcel
import android.os.Parcelable

data class AddressModel(
    val city: String,
    val street: String?,
    val house: String?,
    val metro: String?
) : Parcelable {
    /**
     * With street "Main" and house "5" this gives "Main, ". With house empty it gives just "Main",
     * so no trailing comma is left. With street null or empty it gives "".
     */
    private val addressWithComma get() = if (street.isNullOrEmpty()) "" else if (house.isNullOrEmpty()) street else "$street, "
    private val metroWithComma get() = if (metro.isNullOrEmpty()) "" else "м. $metro, "

    fun addressWithoutCity() = "$metroWithComma$addressWithComma${house.orEmpty()}"
    /**
     * For city "X", metro "Y", street "Main" and house "5" the result is "X, м. Y, Main, 5".
     */
    fun fullAddress() = "$city, $metroWithComma$addressWithComma${house.orEmpty()}"

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(house)
        dest.writeString(metro)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressModel> {
            override fun createFromParcel(parcel: Parcel): AddressModel {
                return AddressModel(parcel)
            }

            override fun newArray(size: Int): Array<AddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
