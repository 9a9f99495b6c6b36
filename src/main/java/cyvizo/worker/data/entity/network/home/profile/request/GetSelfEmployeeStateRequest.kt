/*
 * Request body holding one inn string that may be null.
 */
package cyvizo.worker.data.entity.network.home.profile.request

class GetSelfEmployeeStateRequest(
    val inn: String?
)
