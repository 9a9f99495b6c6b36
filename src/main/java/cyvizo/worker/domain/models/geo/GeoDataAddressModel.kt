/*
 * GeoDataAddressModel holds optional city, street and house number and formats them as display
 * strings. It parcels the three nullable strings in that order, and createFromParcel reads them
 * back positionally in the same order.
 */
package cyvizo.worker.domain.models.geo

import android.os.Parcel
import android.os.Parcelable

class GeoDataAddressModel(
    val city: String?,
    val street: String?,
    val houseNumber: String?
) : Parcelable {

    /**
     * City "A", street "B" and house "7" give "A, B, 7". The house number is used only when a
     * street is present, so city "A" with house "7" and no street gives "A".
     */
    fun concatToString(): String {
        val sb = StringBuilder()

        if (!city.isNullOrEmpty()) sb.append("$city, ")
        if (!street.isNullOrEmpty()) {
            sb.append("$street, ")
            if (!houseNumber.isNullOrEmpty()) {
                sb.append(houseNumber)
            }
        }

        // Removes one trailing separator. City "A" with no street builds "A, " and returns "A".
        return sb
            .toString()
            .removeSuffix(", ")
    }

    /**
     * Street "B" and house "7" give "B 7". Without a street the result is empty even when a house
     * number exists.
     */
    fun getStreetNumberAndHouse(): String {
        val sb = StringBuilder()

        if (!street.isNullOrEmpty()) {
            sb.append(street)
            if (!houseNumber.isNullOrEmpty()) {
                sb.append(" $houseNumber")
            }
        }

        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoDataAddressModel> {
        override fun createFromParcel(parcel: Parcel): GeoDataAddressModel {
            return GeoDataAddressModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeoDataAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
