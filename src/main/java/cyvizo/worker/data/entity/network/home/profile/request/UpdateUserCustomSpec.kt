/*
 * Sends the given list of strings under the JSON key customSpec.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

class UpdateUserCustomSpec(
        @SerializedName("customSpec") val newSpec: List<String>)
