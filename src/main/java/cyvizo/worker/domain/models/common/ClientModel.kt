/*
 * Parcelable client details: identifier, title, whether tax is included, and the payment date
 * type.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import cyvizo.worker.domain.models.job.DateOfPaymentType

@Parcelize
data class ClientModel(
    val id: String,
    val title: String,
    val includedTax: Boolean,
    val dateOfPayment: DateOfPaymentType,
) : Parcelable
