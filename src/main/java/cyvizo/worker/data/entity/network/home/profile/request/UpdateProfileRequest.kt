package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel

import v3.b_2

/**
 * All six fields are required and non-null, unlike the single-field request.
 */
data class UpdateProfileRequest(
        @b_2("lastname") private val lastName: String,
        @b_2("firstname") private val firstName: String,
        @b_2("middlename") private val middleName: String,
        private val email: String,
        private val citizenship: CitizenshipTypeModel,
        private val status: StatusVariantsModel)
