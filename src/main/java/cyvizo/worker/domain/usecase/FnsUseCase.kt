/*
 * Reads the FNS connection status from the repository. The connecting variant also tries to
 * connect when the status read is OFF.
 */
package cyvizo.worker.domain.usecase

import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel
import cyvizo.worker.domain.repository.IFnsRepository

class FnsUseCase(
    private val repository: IFnsRepository
) {

    suspend fun refreshFnsStatus(): FnsConnectionStatusModel {
        return repository.refreshFnsStatus()
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun refreshFnsStatusWithConnect(): FnsConnectionStatusModel {
        var fnsConnectionStatus = repository.refreshFnsStatus()
        if (fnsConnectionStatus == FnsConnectionStatusModel.OFF) {
            // If connecting throws, the exception is dropped and the OFF status read earlier is
            // returned.
            try {
                fnsConnectionStatus = repository.fnsConnect()
            } catch (e: Exception) {

            }
        }
        return fnsConnectionStatus
    }
}
