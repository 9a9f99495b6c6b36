/*
 * Partial profile update body: Gson writes the private properties, with the three name fields
 * renamed to lowercase keys.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a caller names only what changes, e.g.
 * UpdateSingleFieldsProfileRequest(email = x) leaves the other five null; status precedes
 * citizenship here, unlike UpdateProfileRequest, so positional calls do not line up.
 */
data class UpdateSingleFieldsProfileRequest(
        @SerializedName("lastname") private val lastName: String? = null,
        @SerializedName("firstname") private val firstName: String? = null,
        @SerializedName("middlename") private val middleName: String? = null,
        private val email: String? = null,
        private val status: StatusVariantsModel? = null,
        private val citizenship: CitizenshipTypeModel? = null)
