/*
 * Holds a citizenship entry with caption, code, flag and an optional list of migration statuses,
 * and moves it through an Android Parcel. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and each nested MigrationStatusModel is written and read by
 * that class's own methods.
 */
package cyvizo.worker.domain.models.citizenship

import android.os.Parcel
import android.os.Parcelable

data class CitizenshipDictionaryModel(
    val caption: String,
    val code: String,
    val flag: String,
    val migrationStatuses: List<MigrationStatusModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is presized to the count just read. For a size of 3, three
            // MigrationStatusModel items are pulled from the parcel in sequence.
            ArrayList<MigrationStatusModel>(size).apply {
                repeat(size) { add(MigrationStatusModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(code)
        dest.writeString(flag)

        if (migrationStatuses == null) {
            dest.writeInt(0)
        } else {
            // The 1 separates an empty list from null. An empty list writes 1 then 0, so it reads
            // back as empty rather than null.
            dest.writeInt(1)
            dest.writeInt(migrationStatuses.size)
            for (model in migrationStatuses) {
                model.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CitizenshipDictionaryModel> {
            override fun createFromParcel(
                parcel: Parcel): CitizenshipDictionaryModel {
                return CitizenshipDictionaryModel(parcel)
            }

            override fun newArray(size: Int): Array<CitizenshipDictionaryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
