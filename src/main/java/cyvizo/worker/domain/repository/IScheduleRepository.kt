/*
 * Declares suspend calls for the schedule: paged lists, single entries by id, and a QR code for an
 * entry with an optional position.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.datasource.schedule.ScheduleRemoteDataSource
import cyvizo.worker.domain.models.common.QRCodeModel
import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.models.schedule.SchedulePaginationModel

interface IScheduleRepository {

    /**
     * The two overloads pick entries either by a list of StatusType or by one ScheduleType, and
     * both page by offset rather than by page number.
     */
    suspend fun getMySchedule(
        statusTypes: List<StatusType>,
        limit: Int,
        offset: Int
    ): SchedulePaginationModel

    suspend fun getMySchedule(
        scheduleType: ScheduleRemoteDataSource.ScheduleType,
        limit: Int,
        offset: Int
    ): SchedulePaginationModel

    suspend fun getScheduleById(id: String): ScheduleModel

    suspend fun getQRCode(id: String, latLng: LatLng?): QRCodeModel

}
