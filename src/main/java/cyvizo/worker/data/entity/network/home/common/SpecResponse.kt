/*
 * Gson-parsed spec that toModel turns into a domain SpecModel, converting its icons through
 * SpecIconResponse.toModel.
 */
package cyvizo.worker.data.entity.network.home.common

import com.google.gson.annotations.SerializedName
import cyvizo.worker.domain.models.common.SpecModel

data class SpecResponse(
    @SerializedName("spec")
    val id: String,
    @SerializedName("caption")
    val name: String,
    @SerializedName("icons")
    val specIconResponse: SpecIconResponse,
) {

    fun toModel(): SpecModel {
        // The JSON "spec" value goes to the model's name, and "caption" goes to specName.
        return SpecModel(
            specName = name,
            iconModel = specIconResponse.toModel(),
            name = id,
        )
    }

}
