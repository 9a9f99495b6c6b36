/*
 * Parcels a coordinate pair and its address text. writeToParcel writes lat, lon and address in
 * that order, and createFromParcel reads them back in that same order, which both sides must keep.
 */
package cyvizo.worker.ui.filter.main.models

import android.os.Parcel
import android.os.Parcelable

class FilterGeoModel(
    val lat: Double,
    val lon: Double,
    val address: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lon)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<FilterGeoModel> {
        override fun createFromParcel(parcel: Parcel): FilterGeoModel {
            // The cast to String throws if the parcel holds a null string, so address is non-null
            // after reading.
            return FilterGeoModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<FilterGeoModel?> {
            return arrayOfNulls(size)
        }
    }
}
