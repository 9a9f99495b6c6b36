/*
 * GeoDataNewModel describes a place by title, optional coordinates and an address. It can become a
 * FilterGeoModel when both coordinates exist. Parceling writes the title, then each coordinate as
 * a presence flag plus an optional value, then the address fields, and reading follows the same
 * order.
 */
package cyvizo.worker.domain.models.geo

import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.ui.filter.main.models.FilterGeoModel

data class GeoDataNewModel(
    val title: String,
    val lat: Double?,
    val lon: Double?,
    val address: GeoDataAddressModel,
) : Parcelable {

    fun hasCoordinates(): Boolean {
        return lat != null && lon != null
    }

    /**
     * An address that formats to an empty string, such as one with all parts null, falls back to
     * the title.
     */
    fun addressToString(): String {
        val adr = address.concatToString()
        if (adr.isEmpty()) return title
        return adr
    }

    /**
     * Returns null if either coordinate is missing, so the !! calls below only run with both set.
     */
    fun toFilterGeoModel(): FilterGeoModel? {
        return if (hasCoordinates()) {
            FilterGeoModel(
                lat!!,
                lon!!,
                addressToString()
            )
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        // writeDouble cannot carry null, so a 0 or 1 flag precedes the value. A null lat writes
        // only 0, and createFromParcel then skips the double read.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }

        // The address fields come last, so the address is rebuilt from the remaining parcel data.
        address.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GeoDataNewModel> {
        override fun createFromParcel(parcel: Parcel): GeoDataNewModel {
            // Kotlin evaluates the arguments left to right, which matches the write order: title,
            // lat flag and value, lon flag and value, then address.
            return GeoDataNewModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                GeoDataAddressModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GeoDataNewModel?> {
            return arrayOfNulls(size)
        }
    }
}
