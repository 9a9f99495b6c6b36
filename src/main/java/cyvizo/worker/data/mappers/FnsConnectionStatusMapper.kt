/*
 * Derives the domain FNS connection status from two different response types, one overload for
 * each.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.entity.network.home.profile.response.SelfEmployeeConnectionChangeResponse
import cyvizo.worker.domain.models.common.FnsConnectionResponse
import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import cyvizo.worker.domain.models.profile.FnsConnectionStatusModel

object FnsConnectionStatusMapper {

    /**
     * Self-employment is checked first, so a response that is not self-employed is UNREGISTERED
     * whatever its status; for a self-employed one, any status other than PENDING, ON and OFF
     * gives NONE.
     */
    fun convert(response: FnsConnectionResponse): FnsConnectionStatusModel =
        if (!response.isSelfEmployed) FnsConnectionStatusModel.UNREGISTERED
        else {
            when (response.status) {
                FnsConnectionStatusResponse.PENDING -> FnsConnectionStatusModel.PENDING
                FnsConnectionStatusResponse.ON -> FnsConnectionStatusModel.ON
                FnsConnectionStatusResponse.OFF -> FnsConnectionStatusModel.OFF
                else -> FnsConnectionStatusModel.NONE
            }
        }

    /**
     * This overload has no else and never yields UNREGISTERED or NONE; because it must cover every
     * FnsConnectionStatusResponse constant, adding a constant stops compilation here until it is
     * mapped.
     */
    fun convert(response: SelfEmployeeConnectionChangeResponse): FnsConnectionStatusModel =
        when (response.fnsConnectionStatusResponse) {
            FnsConnectionStatusResponse.OFF -> FnsConnectionStatusModel.OFF
            FnsConnectionStatusResponse.ON -> FnsConnectionStatusModel.ON
            FnsConnectionStatusResponse.PENDING -> FnsConnectionStatusModel.PENDING
        }
}
