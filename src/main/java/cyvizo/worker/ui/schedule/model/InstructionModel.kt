/*
 * Carries booking, coordinator, phone and required-document data through a Parcel. writeToParcel
 * writes the fields in a fixed order, and createFromParcel must read them back in exactly that
 * order. The document list is stored as a count followed by each enum name.
 */
package cyvizo.worker.ui.schedule.model

import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.domain.models.common.DocumentGroupType

data class InstructionModel(
    val isBooked: Boolean,
    val needCoordinator: Boolean,
    val phone: String,
    val requiredDocs: List<DocumentGroupType>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionModel> = object : Parcelable.Creator<InstructionModel> {
            override fun createFromParcel(parcel: Parcel): InstructionModel {
                // Booleans travel as ints, with 1 for true and 0 for false, and any nonzero value
                // reads back as true.
                val isBooked = parcel.readInt() != 0
                val needCoordinator = parcel.readInt() != 0
                val phone = parcel.readString()!!
                val requiredDocs = mutableListOf<DocumentGroupType>()
                repeat(parcel.readInt()) {
                    // Each entry is looked up by enum name, so a name missing from
                    // DocumentGroupType throws IllegalArgumentException, and a null string throws
                    // at !!.
                    requiredDocs.add(enumValueOf(parcel.readString()!!))
                }

                return InstructionModel(
                    isBooked = isBooked,
                    needCoordinator = needCoordinator,
                    phone = phone,
                    requiredDocs = requiredDocs,
                )
            }

            override fun newArray(size: Int): Array<InstructionModel?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBooked) 1 else 0)
        dest.writeInt(if (needCoordinator) 1 else 0)
        dest.writeString(phone)
        // The size goes first so the reader knows how many names follow; an empty list writes only
        // 0.
        dest.writeInt(requiredDocs.size)
        requiredDocs.forEach {
            dest.writeString(it.name)
        }
    }
}
