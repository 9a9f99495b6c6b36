/*
 * Wraps the profile data source for the domain layer, mapping network results to domain models.
 * Loading a profile also calls the user data holder and reports to metrics. Deleting a profile
 * stores a date in preferences, which the delete-request check later reads.
 */
package cyvizo.worker.data.repository

import java.util.Date
import cyvizo.worker.AppPreferences
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.datasource.profile.UserProfileDataSource
import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.models.transactions.SelfEmployedModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.metrica.MetricaReporter

class UserProfileRepositoryImpl(
    private val dataSource: UserProfileDataSource,
    private val userDataHolder: UserDataHolder,
    private val preferences: AppPreferences,
) : IUserProfileRepository {

    private fun setDeleteDate() = preferences.setDeleteProfileDate(Date())

    override suspend fun getSelfEmployeeStatus(inn: String): SelfEmployedModel =
        dataSource.getSelfEmployeeStatus(inn).toModel()

    override suspend fun getProfile(): UserProfileModel {
        // apply runs both calls on the mapped model and still returns that model, so the caller
        // gets the profile only after both calls have run.
        return dataSource.getUserProfile().toModel().apply {
            userDataHolder.getUserDocuments()
            MetricaReporter.updateProfile(this)
        }
    }

    override suspend fun fnsConnect(): FnsConnectionStatusResponse =
        dataSource.fnsConnect().fnsConnectionStatusResponse

    override suspend fun fnsDisconnect(): FnsConnectionStatusResponse =
        dataSource.fnsDisconnect().fnsConnectionStatusResponse

    override suspend fun refreshFnsState() { dataSource.refreshFnsState() }

    override suspend fun updateSnils(snils: String) = dataSource.updateSnils(snils)

    override suspend fun deleteProfile() {
        dataSource.deleteProfile()
        // Runs only after the remote delete returns; if it throws, no new date is stored.
        setDeleteDate()
    }

    override suspend fun checkProfileDeleteRequestDate(): Boolean {
        val lastRequestTime = preferences.deleteProfileDate
        val currentTime = Date().time
        // The comparison is strict: exactly ten days after the last request gives false, and one
        // millisecond later gives true.
        return (currentTime - lastRequestTime) > MILLISECONDS_UNTIL_NEXT_DELETE_REQUEST
    }
    companion object {
        /**
         * Ten days in milliseconds: 10 * 86,400,000 = 864,000,000, which fits in an Int.
         */
        const val MILLISECONDS_UNTIL_NEXT_DELETE_REQUEST: Int = 10 * (1000 * 60 * 60 * 24)
    }
}
