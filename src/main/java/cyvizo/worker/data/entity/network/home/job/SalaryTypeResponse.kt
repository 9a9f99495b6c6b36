/*
 * Parcelable enum of salary kinds; Gson maps the lowercase JSON strings "mixed" and "fixed" onto
 * these constants.
 */
package cyvizo.worker.data.entity.network.home.job

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class SalaryTypeResponse : Parcelable {
    @SerializedName("mixed") MIXED,
    @SerializedName("fixed") FIXED
}
