/*
 * Deduction kinds as Gson reads them: fixed or percentage.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

enum class DeductionTypeModel {
    @SerializedName("fixed")
    FIXED,

    @SerializedName("percentage")
    PERCENTAGE,

    ERROR
}
