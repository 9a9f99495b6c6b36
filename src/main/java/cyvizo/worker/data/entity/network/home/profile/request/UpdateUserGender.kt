/*
 * Sends a UserGender under the JSON key gender, which the enum writes as male or female.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

class UpdateUserGender(
        @SerializedName("gender") val newGender: UserGender)
