/*
 * Holds one duration range with its selection flag, writes it into a Parcel so it can pass through
 * Android bundles, and joins a list of ranges into one request string.
 */
package cyvizo.worker.ui.filter.main.newfilter.models

import android.os.Parcel
import android.os.Parcelable

data class DurationModel(
    val durationInterval: Pair<Double, Double>,
    val isSelected: Boolean = false
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel: the pair as a Serializable first,
     * then the flag as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(durationInterval)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DurationModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DurationModel = DurationModel(
            parcel.readSerializable() as Pair<Double, Double>,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DurationModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationModel> = Creator()

        // Joins the intervals as "from-to" separated by commas; null when there is nothing to send.
        fun mapToRequestString(list: List<DurationModel>?): String? {
            // For the ranges (0.5, 2.0) and (2.0, 4.0) this gives "0.5-2.0,2.0-4.0"; whole values
            // keep their ".0".
            return if (list.isNullOrEmpty()) null else
                list.joinToString(
                    separator = ","
                ) { duration ->
                    "${duration.durationInterval.first}-${duration.durationInterval.second}"
                }
        }
    }
}
