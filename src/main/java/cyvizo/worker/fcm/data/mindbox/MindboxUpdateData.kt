/*
 * Carries a minimum version, as a major/minor/patch triple, plus an optional title and description
 * across Android Parcel boundaries. writeToParcel and createFromParcel must keep the same field
 * order: version, then title, then description.
 */
package cyvizo.worker.fcm.data.mindbox

import android.os.Parcel
import android.os.Parcelable

class MindboxUpdateData(
    val minVersionName: Triple<Int, Int, Int>,
    val title: String? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Triple goes in as a Serializable, which is why createFromParcel casts the read value
        // back to Triple<Int, Int, Int>.
        dest.writeSerializable(minVersionName)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<MindboxUpdateData> {
        override fun createFromParcel(parcel: Parcel): MindboxUpdateData {
            return MindboxUpdateData(parcel.readSerializable() as Triple<Int, Int, Int>, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MindboxUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
