/*
 * Contract for querying the state of the device's mobile services.
 */
package cyvizo.worker.utils.update

interface IMobileServiceChecker {
    fun getMobileServiceState()
}
