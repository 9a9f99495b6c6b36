/*
 * Holds a contact's names and chat id, parcels them in that order, and builds a display name from
 * whichever names are present.
 */
package cyvizo.worker.domain.models.schedule

import android.os.Parcel
import android.os.Parcelable

class EmployeeContact(
    val firstName: String?, val lastName: String?, val chatId: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<EmployeeContact> {
        override fun createFromParcel(parcel: Parcel): EmployeeContact = EmployeeContact(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<EmployeeContact?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns null when both names are null or blank; otherwise joins them, so "Ann" and "Lee"
     * give "Ann Lee", null and "Lee" give "Lee", and "   " and "Lee" give "   Lee".
     */
    fun getFirstAndLastName(): String? {
        if (firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
            return null
        }
        return buildString {
            if (firstName != null) {
                append(firstName)
            }
            if (lastName != null) {
                // The space goes in only when the text built so far has a non-blank character, so
                // a missing first name leaves no leading space.
                if (isNotBlank()) {
                    append(" ")
                }
                append(lastName)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(firstName)
        this.writeString(lastName)
        this.writeString(chatId)
    }

}
