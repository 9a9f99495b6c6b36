/*
 * Models one transaction read from JSON with Gson and converts it into the domain
 * TransactionModel. SerializedName renames several keys, such as value to amount, client to
 * clientId and hold_rule to deductionResponse. The conversion runs in a single pass through
 * toModel: plain values are copied across and the two ServerDateFull timestamps are unwrapped to
 * their date. The type enum, the receipt status string and the nested address, deduction and
 * rejection objects go to their mappers or their own toModel methods.
 */
package cyvizo.worker.data.entity.network.home.transactions.response

import androidx.compose.runtime.internal.StabilityInferred
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.response.AddressResponse
import cyvizo.worker.data.entity.network.home.common.response.DeductionResponse
import cyvizo.worker.data.entity.network.home.common.response.RejectionDataResponse
import cyvizo.worker.data.mappers.ReceiptStatusMapper
import cyvizo.worker.data.mappers.TransactionTypeMapper
import cyvizo.worker.domain.models.common.PaymentStatus
import cyvizo.worker.domain.models.transactions.TransactionModel
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class TransactionResponse(
    @SerializedName("act_image_url") val actImage: String?,
    @SerializedName("act_pdf_url") val actPdf: String?,
    @SerializedName("value") val amount: Double,
    val card: String?,
    val createdAt: ServerDateFull,
    @SerializedName("_id") val id: String?,
    @SerializedName("is_act_signed") val isActSigned: Boolean?,
    @SerializedName("legal_inn") val legalInn: String?,
    @SerializedName("legal_name") val legalName: String?,
    val receipt: String?,
    val tax: Double?,
    val title: String,
    val type: TransactionTypeDto,
    val updatedAt: ServerDateFull,
    val address: AddressResponse?,
    @SerializedName("receipt_status") val receiptStatus: String?,
    @SerializedName("payment_status") val paymentStatus: PaymentStatus?,
    @SerializedName("client") val clientId: String?,
    @SerializedName("service") val serviceName: String?,
    @SerializedName("hold_rule") val deductionResponse: DeductionResponse?,
    val rejectionData: RejectionDataResponse?
) {
    /**
     * Optional parts stay null in the model: receiptStatus reaches ReceiptStatusMapper only when
     * present, and address, deductionResponse and rejectionData are converted only when non-null,
     * so a missing hold_rule gives a null deductionModel. The type, createdAt and updatedAt are
     * converted unconditionally because they are declared non-null.
     */
    fun toModel(): TransactionModel {
        return TransactionModel(
            id = id,
            title = title,
            type = TransactionTypeMapper.convert(type),
            amount = amount,
            tax = tax,
            card = card,
            receipt = receipt,
            actImage = actImage,
            actPdf = actPdf,
            legalName = legalName,
            legalInn = legalInn,
            isActSigned = isActSigned,
            createdAt = createdAt.date,
            updatedAt = updatedAt.date,
            address = address?.toModel(),
            receiptStatus = receiptStatus?.let { ReceiptStatusMapper.convert(it) },
            paymentStatus = paymentStatus,
            clientId = clientId,
            serviceName = serviceName,
            deductionModel = deductionResponse?.toModel(),
            rejectModel = rejectionData?.toModel()
        )
    }

    /**
     * Each constant carries its lowercase string through SerializedName. TransactionTypeMapper turns it into
     * the domain type.
     */
    enum class TransactionTypeDto {
        @SerializedName("income") INCOME,
        @SerializedName("hold") HOLD,
        @SerializedName("withdrawal") WITHDRAWAL,
        @SerializedName("fee") FEE
    }
}
