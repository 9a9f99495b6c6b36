/*
 * Parcelable gender enum with lowercase Gson names, so MALE is written as male and FEMALE as
 * female.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
enum class UserGender : Parcelable {
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE;
}
