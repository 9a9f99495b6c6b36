/*
 * Forwards each registration and profile-edit call from the domain layer to the profile data
 * source and returns what the source returns. Only updateCitizenship adds logic of its own: it
 * turns a citizenship code into a model before calling the source. registerUser sends every
 * registration field in one source call.
 */
package cyvizo.worker.data.repository

import java.util.Date
import cyvizo.worker.data.datasource.profile.UserProfileDataSource
import cyvizo.worker.data.entity.network.home.profile.request.UserGender
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.domain.models.profile.StatusVariantsModel
import cyvizo.worker.domain.repository.IUserRegisterRepository

class UserRegisterRepository(
    private val source: UserProfileDataSource
) : IUserRegisterRepository {

    /**
     * The arguments keep the same first, last, middle order, and the result of the source call is
     * returned unchanged.
     */
    override suspend fun updateName(
        firstName: String,
        lastName: String,
        middleName: String
    ) = source.updateName(firstName, lastName, middleName)

    override suspend fun registerCitizenship(citizenshipVariansModel: CitizenshipTypeModel) =
        source.registerCitizenship(citizenshipVariansModel)

    /**
     * All six fields go through one updateUserProfile call rather than the separate update methods
     * below, and the block body makes this return Unit.
     */
    override suspend fun registerUser(
        firstName: String,
        lastName: String,
        middleName: String,
        email: String,
        status: StatusVariantsModel,
        citizenshipVariansModel: CitizenshipTypeModel
    ) { source.updateUserProfile(firstName, lastName, middleName, email, status, citizenshipVariansModel) }

    override suspend fun updateCitizenship(
        citizenshipCode: String,
        migrationStatusType: String?,
        identityType: String?
    ) {
        // A code that does not match any citizenship type gives null, so the update is skipped
        // without an error. Migration status and identity type are sent only when the code
        // matches.
        CitizenshipTypeModel.getCitizenshipTypeByCode(citizenshipCode)?.let { citizenship ->
            source.updateCitizenship(citizenship, migrationStatusType, identityType)
        }
    }

    override suspend fun updateFirstNameAndEmail(firstName: String, email: String) =
        source.updateFirstNameAndEmail(firstName, email)

    override suspend fun updateEmail(email: String) = source.updateEmail(email)

    override suspend fun updateFirstName(firstName: String) = source.updateFirstName(firstName)

    override suspend fun updateLegalStatus(status: StatusVariantsModel) =
        source.updateLegalStatus(status)

    /**
     * A null list reaches the source as null, while updateCustomSpecs accepts only a non-null
     * list.
     */
    override suspend fun updateSpecs(specs: List<String>?) = source.updateSpecs(specs)

    override suspend fun updateCustomSpecs(specs: List<String>) =
        source.updateCustomSpecs(specs)

    override suspend fun updateLocation(lat: Double, lon: Double) =
        source.updateLocation(lat, lon)

    override suspend fun updateUserBirthday(userBirthday: Date) = source.updateUserBirthday(userBirthday)

    override suspend fun updateUserGender(userGender: UserGender) = source.updateUserGender(userGender)
}
