/*
 * Declares suspend calls that write registration fields one at a time or together: names, email,
 * birthday, citizenship, location, gender, specs and legal status. None of them return a value.
 */
package cyvizo.worker.domain.repository

import java.util.Date

import cyvizo.worker.data.entity.network.home.profile.request.UserGender
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel

interface IUserRegisterRepository {

    suspend fun updateFirstName(firstName: String)

    suspend fun updateName(firstName: String, lastName: String, middleName: String)

    suspend fun updateEmail(email: String)

    suspend fun updateFirstNameAndEmail(firstName: String, email: String)

    suspend fun updateUserBirthday(userBirthday: Date)

    /**
     * citizenshipCode is required, while migrationStatusType and identityType may be null.
     */
    suspend fun updateCitizenship(
        citizenshipCode: String,
        migrationStatusType: String?,
        identityType: String?
    )

    suspend fun updateLocation(lat: Double, lon: Double)

    suspend fun updateUserGender(userGender: UserGender)

    /**
     * updateSpecs accepts a null list, whereas updateCustomSpecs requires a non-null one.
     */
    suspend fun updateSpecs(specs: List<String>?)

    suspend fun updateCustomSpecs(specs: List<String>)

    suspend fun updateLegalStatus(status: StatusVariantsModel)

    suspend fun registerCitizenship(citizenshipVariansModel: CitizenshipTypeModel)

    /**
     * registerUser sends names, email, status and citizenship in one call, covering the same
     * fields as updateName, updateEmail, updateLegalStatus and registerCitizenship.
     */
    suspend fun registerUser(
        firstName: String,
        lastName: String,
        middleName: String,
        email: String,
        status: StatusVariantsModel,
        citizenshipVariansModel: CitizenshipTypeModel
    )
}
