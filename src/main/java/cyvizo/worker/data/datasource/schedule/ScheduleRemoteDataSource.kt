/*
 * Fetches the worker's schedule pages, a single schedule and a QR code from ClientApi, turning
 * local filter types into the values the server takes. One getMySchedule overload sends a
 * ScheduleType's serverValue; the other joins Gson-serialized StatusType values into a quote-free,
 * comma-separated filter.
 */
package cyvizo.worker.data.datasource.schedule

import com.google.gson.Gson

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.qr.QrCodeBody
import cyvizo.worker.data.entity.network.home.schedule.response.SchedulePaginationResponse
import cyvizo.worker.data.entity.network.home.schedule.response.ScheduleResponse
import cyvizo.worker.domain.models.common.QRCodeModel
import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.utils.extensions.reportToFirebase

class ScheduleRemoteDataSource(
    private val api: ClientApi,
    private val gson: Gson
) {

    suspend fun getMySchedule(scheduleType: ScheduleType, limit: Int, offset: Int): SchedulePaginationResponse {
        // ALL carries a null serverValue, so its request has no type filter.
        return api.getScheduleNew(scheduleType.serverValue, limit, offset)
    }

    /**
     * offset is sent as the page argument.
     */
    suspend fun getMySchedule(
        statusTypes: List<StatusType>?,
        limit: Int, offset: Int
    ): SchedulePaginationResponse {
        val sb = StringBuilder()
        // A null list sends no status filter, but an empty list falls through and sends an empty
        // string.
        if (statusTypes == null) {
            return api.getSchedule(null, limit, offset)
        } else {
            if (statusTypes.count() == 1) {
                sb.append(gson.toJson(statusTypes.first()))
            } else {
                // Joins with commas and no trailing one: serialized forms "a" and "b" give
                // "a","b", which the quote removal below turns into a,b.
                statusTypes.forEachIndexed { index, statusType ->
                    sb.append(gson.toJson(statusType))
                    if (index < statusTypes.count() - 1)
                        sb.append(",")
                }
            }

            // Serialized enum values are quoted; the server expects them without quotes
            return api.getSchedule(
                queryStatusIn = sb.toString().replace(SLASH_SEPARATOR, ""),
                limit = limit,
                page = offset
            )
        }
    }

    /**
     * A null latLng still goes into the body as the location.
     */
    suspend fun getQRCode(id: String, latLng: LatLng?): QRCodeModel {
        return api.getQRCode(
            id,
            qrCodeBody = QrCodeBody(
                location = latLng
            )
        ).toModel()
    }

    suspend fun getScheduleById(id: String): ScheduleResponse {
        // An empty id is only reported; the request below still runs with it.
        if (id.isEmpty()) Exception(ERROR_MESSAGE).reportToFirebase()
        return api.getScheduleById(id)
    }

    companion object {
        private const val SLASH_SEPARATOR = "\""
        private const val ERROR_MESSAGE = "ScheduleRemoteDataSource: Schedule id is NULL"
    }

    /**
     * Статус смены
     * ALL - все
     * ACTIVE - активные
     * CANCELLED - отмена
     * INACTIVE  - завершенные
     */
    enum class ScheduleType(val serverValue: String?) {
        ALL(serverValue = null),
        ACTIVE("active"),
        /**
         * Server values differ from constant names: CANCELLED sends "inactive" and INACTIVE sends
         * "finished".
         */
        CANCELLED("inactive"),
        INACTIVE("finished")
    }
}
