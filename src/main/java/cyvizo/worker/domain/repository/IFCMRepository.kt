/*
 * Declares suspend calls that register a push token and a device installation; the installation
 * call returns a raw ResponseBody for the caller to read.
 */
package cyvizo.worker.domain.repository

import okhttp3.ResponseBody

interface IFCMRepository {

    suspend fun initializeMindbox(token: String)

    suspend fun makeDirectMindboxMobileInstallation(
        installationHubId: String,
        vendor: String,
        model: String,
        deviceId: String
    ): ResponseBody

}
