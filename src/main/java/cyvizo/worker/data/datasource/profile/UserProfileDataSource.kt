/*
 * Wraps profile-related ClientApi calls, building a request object from plain arguments for each
 * update and either returning the API response or discarding it. Name, email, legal status and
 * single-field citizenship updates all go through updateUserProfile with an
 * UpdateSingleFieldsProfileRequest that sets only the given fields. Citizenship details,
 * specialities, SNILS, geo, birthday and gender each use their own endpoint. Full registration
 * goes through registerUserProfile instead. No state is kept between calls, so the methods can be
 * called in any order.
 */
package cyvizo.worker.data.datasource.profile

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.common.response.EmptyBodyResponse
import cyvizo.worker.data.entity.network.home.profile.request.GetSelfEmployeeStateRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateProfileRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateSingleFieldsProfileRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserBirthday
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserCitizenship
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserCustomSpec
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserGender
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserGeo
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserSnils
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserSpec
import cyvizo.worker.data.entity.network.home.profile.request.UserGender
import cyvizo.worker.data.entity.network.home.profile.response.GetSelfEmployeeStateResponse
import cyvizo.worker.data.entity.network.home.profile.response.SelfEmployeeConnectionChangeResponse
import cyvizo.worker.data.entity.network.home.profile.response.UserProfileResponse
import cyvizo.worker.domain.models.common.FnsConnectionResponse
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel
import java.util.Date

class UserProfileDataSource(
    private val api: ClientApi,
) {

    /**
     * Returns Unit, and whatever deleteProfile yields is dropped.
     */
    suspend fun deleteProfile() {
        api.deleteProfile()
    }

    /**
     * Both FNS calls take no arguments and return the API's connection-change response unchanged.
     */
    suspend fun fnsConnect(): SelfEmployeeConnectionChangeResponse = api.connectFns()

    suspend fun fnsDisconnect(): SelfEmployeeConnectionChangeResponse = api.disconnectFns()

    /**
     * Wraps the INN in a GetSelfEmployeeStateRequest, passing the string as is.
     */
    suspend fun getSelfEmployeeStatus(inn: String): GetSelfEmployeeStateResponse =
        api.checkSelfEmployed(request = GetSelfEmployeeStateRequest(inn = inn))

    suspend fun getUserProfile(): UserProfileResponse = api.getProfile()

    suspend fun refreshFnsState(): FnsConnectionResponse = api.refreshFnsStatus()

    /**
     * Sets only citizenship on the generic profile update, unlike updateCitizenship, which uses a
     * dedicated endpoint and can also send migration status and identity type.
     */
    suspend fun registerCitizenship(citizenshipVariansModel: CitizenshipTypeModel) {
        api.updateUserProfile(
            UpdateSingleFieldsProfileRequest(
                citizenship = citizenshipVariansModel
            )
        )
    }

    /**
     * Arguments go positionally into UpdateUserCitizenship, so their order here must match that
     * constructor; the two optional strings default to null.
     */
    suspend fun updateCitizenship(
        citizenshipCode: CitizenshipTypeModel,
        migrationStatusType: String? = null,
        identityType: String? = null,
    ) {
        api.updateUserCitizenship(
            UpdateUserCitizenship(
                citizenshipCode,
                migrationStatusType,
                identityType,
            )
        )
    }

    /**
     * Custom specialities go as plain strings, unlike updateSpecs, which wraps each one.
     */
    suspend fun updateCustomSpecs(specs: List<String>) {
        api.updateUserCustomSpecs(UpdateUserCustomSpec(newSpec = specs))
    }

    suspend fun updateEmail(email: String) {
        api.updateUserProfile(
            UpdateSingleFieldsProfileRequest(
                email = email
            )
        )
    }

    suspend fun updateFirstName(firstName: String) {
        api.updateUserProfile(
            UpdateSingleFieldsProfileRequest(
                firstName = firstName
            )
        )
    }

    /**
     * Sets both fields in one request rather than calling updateFirstName and updateEmail
     * separately.
     */
    suspend fun updateFirstNameAndEmail(firstName: String, email: String) {
        api.updateUserProfile(
            UpdateSingleFieldsProfileRequest(
                firstName = firstName,
                email = email
            )
        )
    }

    suspend fun updateLegalStatus(status: StatusVariantsModel) {
        api.updateUserProfile(UpdateSingleFieldsProfileRequest(status = status))
    }

    /**
     * Coordinates go through the UpdateUserGeo.create factory rather than a constructor.
     */
    suspend fun updateLocation(lat: Double, lon: Double) {
        api.updateUserGeo(
            UpdateUserGeo.create(
                lat = lat,
                lon = lon
            )
        )
    }

    /**
     * All three parts are required here, so a missing middle name has to be sent as an empty
     * string, not null.
     */
    suspend fun updateName(
        firstName: String,
        lastName: String,
        middleName: String,
    ) {
        api.updateUserProfile(
            UpdateSingleFieldsProfileRequest(
                lastName = lastName,
                firstName = firstName,
                middleName = middleName
            )
        )
    }

    suspend fun updateSnils(snils: String) {
        api.updateUserSnils(
            UpdateUserSnils(snils = snils)
        )
    }

    suspend fun updateSpecs(specs: List<String>?) {

        // A null list is sent as UpdateUserSpec(null); an empty list takes the else branch and
        // sends an empty newSpec list.
        if (specs == null) api.updateUserSpecs(UpdateUserSpec(null))
        else api.updateUserSpecs(UpdateUserSpec(
            newSpec = specs.map {
                // Every speciality is sent with hasExperience = false; callers cannot set it
                // through this method.
                UpdateUserSpec.UpdateUserSpecInternalData(
                    spec = it,
                    hasExperience = false
                )
            }
        ))
    }

    /**
     * The Date is wrapped in ServerDateOnly before sending.
     */
    suspend fun updateUserBirthday(birthDay: Date) {
        api.updateUserBirthday(
            UpdateUserBirthday(
                birthDay = ServerDateOnly(date = birthDay)
            )
        )
    }

    suspend fun updateUserGender(userGender: UserGender) {
        api.updateUserGender(UpdateUserGender(newGender = userGender))
    }

    /**
     * Unlike the single-field updates, this sends every field through registerUserProfile in one
     * UpdateProfileRequest, any of them possibly null, and returns the EmptyBodyResponse to the
     * caller.
     */
    suspend fun updateUserProfile(
        firstName: String?,
        lastName: String?,
        middleName: String?,
        email: String?,
        status: StatusVariantsModel?,
        citizenshipVariansModel: CitizenshipTypeModel?
    ): EmptyBodyResponse = api.registerUserProfile(
        UpdateProfileRequest(
            lastName = lastName,
            firstName = firstName,
            email = email,
            middleName = middleName,
            citizenship = citizenshipVariansModel,
            status = status,
        )
    )
}
