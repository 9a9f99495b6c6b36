/*
 * Gson-parsed pair of light and dark icon strings read from "light" and "dark"; toModel copies
 * both unchanged into a domain SpecIconModel.
 */
package cyvizo.worker.data.entity.network.home.common

import com.google.gson.annotations.SerializedName
import cyvizo.worker.domain.models.common.SpecIconModel

data class SpecIconResponse(
    @SerializedName("light")
    val lightIconBase64: String,
    @SerializedName("dark")
    val darkIconBase64: String,
) {

    fun toModel(): SpecIconModel {
        return SpecIconModel(
            lightIconBase64 = lightIconBase64,
            darkIconBase64 = darkIconBase64,
        )
    }
}
