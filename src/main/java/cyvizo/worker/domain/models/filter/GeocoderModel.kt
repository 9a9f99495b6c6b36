/*
 * GeocoderModel carries one geocoding result (coordinates, named address components, full text and
 * an optional administrative area) between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, with the components as a count followed by each component's
 * own kind and name. createFromParcel must read in exactly that order. Any change to one side
 * needs the same change to the other.
 */
package cyvizo.worker.domain.models.filter

import android.os.Parcel
import android.os.Parcelable

data class GeocoderModel(
    val lat: Double,
    val lon: Double,
    val components: List<GeocoderComponent>,
    val text: String,
    val administrativeAreaName: String?
) : Parcelable {

    /**
     * Computed on each access from the first component whose kind is "locality". It is null when
     * there is no such component.
     */
    val cityName: String?
        get() = components.find { it.kind == "locality" }?.name


    override fun describeContents() = 0

    data class GeocoderComponent(
        val kind: String,
        val name: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(kind)
                writeString(name)
            }
        }

        companion object CREATOR : Parcelable.Creator<GeocoderComponent> {
            override fun createFromParcel(parcel: Parcel): GeocoderComponent =
                GeocoderComponent(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<GeocoderComponent>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(lat)
            writeDouble(lon)
            // The count tells createFromParcel how many components follow. For example, two
            // components write 2, then kind and name for each.
            writeInt(components.size)
            components.forEach { it.writeToParcel(dest, flags) }
            writeString(text)
            writeString(administrativeAreaName)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeocoderModel> {
        override fun createFromParcel(parcel: Parcel): GeocoderModel {
            val lat = parcel.readDouble()
            val lon = parcel.readDouble()
            // The count read here sizes the list and sets how many nested component reads follow,
            // before text is read.
            val componentsCount = parcel.readInt()
            val components = ArrayList<GeocoderComponent>(componentsCount)
            repeat(componentsCount) {
                components.add(GeocoderComponent.createFromParcel(parcel))
            }
            val text = parcel.readString()
            val administrativeAreaName = parcel.readString()

            // text is non-null in the model, so the written value is never null when it is read
            // back.
            return GeocoderModel(lat, lon, components, text!!, administrativeAreaName)
        }

        override fun newArray(size: Int) = arrayOfNulls<GeocoderModel>(size)
    }
}
