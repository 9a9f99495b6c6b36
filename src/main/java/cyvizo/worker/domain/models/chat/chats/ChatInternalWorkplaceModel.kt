/*
 * Describes the workplace a chat belongs to. It nests an address model and a location model inline
 * in its own Parcel layout rather than writing them as separate parcelables.
 */
package cyvizo.worker.domain.models.chat.chats

import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.domain.models.common.AddressModel
import cyvizo.worker.domain.models.common.LocationModel

data class ChatInternalWorkplaceModel(
    val workplaceId: String,
    val addressResponse: AddressModel,
    val title: String,
    val clientId: String,
    val locationResponse: LocationModel
) : Parcelable {
    /**
     * The nested models are read through their creators with no presence marker. Both must
     * therefore be non-null and must consume exactly what their writeToParcel produced.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        AddressModel.CREATOR.createFromParcel(p),
        p.readString()!!,
        p.readString()!!,
        kotlinx.parcelize.parcelableCreator<LocationModel>().createFromParcel(p)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(workplaceId)
        // The address is written between the id and the title, and the constructor depends on that
        // position.
        addressResponse.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(clientId)
        locationResponse.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatInternalWorkplaceModel> {
            override fun createFromParcel(parcel: Parcel) = ChatInternalWorkplaceModel(parcel)
            override fun newArray(size: Int): Array<ChatInternalWorkplaceModel?> =
                arrayOfNulls(size)
        }
    }
}
