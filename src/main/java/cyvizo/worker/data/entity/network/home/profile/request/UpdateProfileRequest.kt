/*
 * Request body carrying the whole editable profile in one call; Gson writes the private
 * properties, renaming the three name fields to lowercase keys and keying the rest by property
 * name.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
        @SerializedName("lastname") private val lastName: String?,
        @SerializedName("firstname") private val firstName: String?,
        @SerializedName("middlename") private val middleName: String?,
        private val email: String?,
        private val citizenship: CitizenshipTypeModel?,
        private val status: StatusVariantsModel?)
