/*
 * Represents one transaction as a Parcelable record so it can pass between Android components. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so any field
 * added, removed or moved must change both in step. Nullable numbers, booleans, enums and nested
 * models are preceded by an int flag, 0 for null and 1 for present, while nullable strings rely on
 * Parcel's own null handling. CREATOR rebuilds instances through that constructor.
 */
package cyvizo.worker.domain.models.transactions

import android.os.Parcel
import android.os.Parcelable
import cyvizo.worker.domain.models.common.AddressModel
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.domain.models.common.PaymentStatus
import cyvizo.worker.domain.models.common.ReceiptStatus
import java.util.Date

data class TransactionModel (
    val id: String?,
    val title: String,
    val type: TransactionType,
    val amount: Double,
    val tax: Double?,
    val card: String?,
    val receipt: String?,
    val actImage: String?,
    val actPdf: String?,
    val legalName: String?,
    val legalInn: String?,
    val isActSigned: Boolean?,
    val createdAt: Date,
    val updatedAt: Date,
    val address: AddressModel?,
    val receiptStatus: ReceiptStatus?,
    val paymentStatus: PaymentStatus?,
    val clientId: String?,
    val serviceName: String?,
    val deductionModel: DeductionModel?,
    val rejectModel: TransactionRejectModel?
): Parcelable {

    enum class TransactionType {
        INCOME,
        HOLD,
        WITHDRAWAL,
        FEE
    }

    /**
     * Non-null strings are read with !!, and enums are restored with valueOf, so a missing value
     * or an unknown name throws instead of yielding a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        TransactionType.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        if(parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ReceiptStatus.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null else PaymentStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<DeductionModel>().createFromParcel(parcel),
        if(parcel.readInt() == 0) null else TransactionRejectModel.CREATOR.createFromParcel(parcel)
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeDouble(amount)
        // A null tax writes only 0; a tax of 12.5 writes 1 and then 12.5, matching the flag check
        // in the constructor.
        if(tax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tax)
        }
        parcel.writeString(card)
        parcel.writeString(receipt)
        parcel.writeString(actImage)
        parcel.writeString(actPdf)
        parcel.writeString(legalName)
        parcel.writeString(legalInn)
        // A three-state Boolean takes two ints: null writes 0; true writes 1,1; false writes 1,0.
        if(isActSigned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isActSigned) 1 else 0)
        }
        // Dates go through Java serialization, and the reading side casts them back to Date.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        if(address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        // Enums are stored by constant name, so valueOf on the reading side needs that exact name
        // to still exist.
        if(receiptStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(receiptStatus.name)
        }
        if(paymentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentStatus.name)
        }
        parcel.writeString(clientId)
        parcel.writeString(serviceName)

        // This is written with the model's own writeToParcel and read back with the parcelize
        // creator, so both must use the same layout.
        if(deductionModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deductionModel.writeToParcel(parcel, flags)
        }

        if(rejectModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rejectModel.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android finds this object through the static CREATOR name, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<TransactionModel> {

        override fun createFromParcel(parcel: Parcel): TransactionModel {
            return TransactionModel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionModel?> {
            return arrayOfNulls(size)
        }
    }
}
