/*
 * Lists booking status values, with each constant mapped to the lowercase server string in its
 * SerializedName.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

enum class StatusType {
    /**
     * Gson uses these names, so the server spelling can differ from the constant, such as
     * "doccheck" for DOC_CHECKED and "toolate" for TOO_LATE.
     */
    @SerializedName("booked")
    BOOKED,
    @SerializedName("doccheck")
    DOC_CHECKED,
    @SerializedName("going")
    GOING,
    @SerializedName("delayed")
    DELAYED,
    @SerializedName("waiting")
    WAITING,
    @SerializedName("inprogress")
    IN_PROGRESS,
    @SerializedName("completed")
    COMPLETED,
    @SerializedName("confirmed")
    CONFIRMED,
    @SerializedName("toolate")
    TOO_LATE,
    @SerializedName("cancelled")
    CANCELLED,
    @SerializedName("expired")
    EXPIRED,
    @SerializedName("failed")
    FAILED,
    @SerializedName("checkingout")
    CHECKING_OUT,
    @SerializedName("checkingin")
    CHECKING_IN
}
