/*
 * Holds a migration status with caption, type and an optional identity-type list. It parcels the
 * list with the same null-flag, size and items layout that CitizenshipDictionaryModel uses, and
 * each IdentityTypeModel's encoding sits inline inside this one.
 */
package cyvizo.worker.domain.models.citizenship

import android.os.Parcel
import android.os.Parcelable

data class MigrationStatusModel(
    val caption: String,
    val type: String,
    val identityTypes: List<IdentityTypeModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<IdentityTypeModel>(size).apply {
                repeat(size) { add(IdentityTypeModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(type)

        if (identityTypes == null) {
            dest.writeInt(0)
        } else {
            // Writing 1 before the size lets an empty list survive the round trip as empty instead
            // of turning into null.
            dest.writeInt(1)
            dest.writeInt(identityTypes.size)
            for (model in identityTypes) {
                // Each item writes its own fields inline, so the reader must call
                // IdentityTypeModel.CREATOR exactly size times to stay aligned.
                model.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MigrationStatusModel> {
            override fun createFromParcel(parcel: Parcel): MigrationStatusModel {
                return MigrationStatusModel(parcel)
            }

            override fun newArray(size: Int): Array<MigrationStatusModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
