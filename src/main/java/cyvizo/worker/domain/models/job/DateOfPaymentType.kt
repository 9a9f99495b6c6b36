/*
 * Payment schedule options; Gson maps each constant to and from the camel-case string in its
 * SerializedName.
 */
package cyvizo.worker.domain.models.job

import com.google.gson.annotations.SerializedName

enum class DateOfPaymentType {
    @SerializedName("endOfWork")
    END_OF_WORK,
    @SerializedName("everyWeek")
    EVERY_WEEK,
    @SerializedName("everyTwoWeeks")
    EVERY_TWO_WEEKS,
    @SerializedName("onceMonth")
    ONCE_MONTH
}
