/*
 * Registers a push token with a remote installation endpoint at most once per token. It asks
 * MindboxDataSource for hub details, builds an installation URI from them, signs it with the key
 * name and key taken from the connection string, and sends the token. AppPreferences holds two
 * pieces of shared state: an in-progress flag and the last token recorded as installed.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.AppPreferences
import cyvizo.worker.TheApplication
import cyvizo.worker.data.datasource.MindboxDataSource
import cyvizo.worker.data.entity.network.home.mindbox.GetEndpointHabIdResponse
import cyvizo.worker.domain.repository.IFCMRepository
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.mindbox.AzureSASTokenUtils
import cyvizo.worker.utils.mindbox.MinboxUrlUtils

class FCMRepositoryImpl(
    private val mindboxDataSource: MindboxDataSource,
    private val preferences: AppPreferences
) : IFCMRepository {

    override suspend fun initializeMindbox(token: String) {
        // Returns silently, with no report, when a run is already underway or this token is
        // already recorded as installed.
        if (preferences.mindboxInstallationInProgress || preferences.isMindboxInstalledForKey())
            return

        TheApplication.instance.mindboxInitialized = true
        // Set before any network call so that overlapping calls stop at the guard; the finally
        // block clears it even when a step throws.
        preferences.mindboxInstallationInProgress = true
        try {
            val response: GetEndpointHabIdResponse = mindboxDataSource.getHabIdMindbox()
            val resourceUri = "https://" +
                    MinboxUrlUtils.getEndpointPart(response.connectionString) +
                    ".servicebus.windows.net/" +
                    response.hubName +
                    "/installations/" +
                    response.installationId +
                    "?api-version=2015-01"
            // A null token becomes an empty string, which is still sent.
            val azureToken = AzureSASTokenUtils.getSasToken(
                resourceUri,
                MinboxUrlUtils.getSharedAccessKeyName(response.connectionString),
                MinboxUrlUtils.getSharedAccessKey(response.connectionString)
            ) ?: ""
            val installationId = response.installationId
            mindboxDataSource.sendAzureToken(resourceUri, azureToken, token, installationId)
            // Recorded only after the send returns, so a failed run leaves the token unrecorded
            // and a later call retries it.
            preferences.setMindboxInstalledForKey(token)
        } catch (e: Exception) {
            // The exception is reported and swallowed, so callers never learn the installation
            // failed.
            e.reportToFirebase()
        } finally {
            preferences.mindboxInstallationInProgress = false
        }
    }

    override suspend fun makeDirectMindboxMobileInstallation(
        installationHubId: String,
        vendor: String,
        model: String,
        deviceId: String
    ) = mindboxDataSource.makeDirectMindboxMobileInstallation(model, deviceId)
}
