/*
 * Payment statuses mapped by Gson from lowercase JSON strings, with separate bank-side processed,
 * done and rejected stages after the general ones.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    @SerializedName("new")
    NEW,

    @SerializedName("synced")
    SYNCED,

    @SerializedName("done")
    DONE,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("bank_processed")
    BANK_PROCESSED,

    @SerializedName("bank_done")
    BANK_DONE,

    @SerializedName("bank_rejected")
    BANK_REJECTED
}
