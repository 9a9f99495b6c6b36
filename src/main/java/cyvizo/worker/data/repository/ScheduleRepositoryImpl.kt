/*
 * Reads the worker's schedule in pages, filtered either by a list of status types or by one
 * schedule type, and maps remote items into domain models. Single schedules and QR codes are
 * fetched by id, and the QR request may carry an optional location.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.datasource.schedule.ScheduleRemoteDataSource
import cyvizo.worker.domain.models.common.QRCodeModel
import cyvizo.worker.domain.models.common.StatusType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.models.schedule.SchedulePaginationModel
import cyvizo.worker.domain.repository.IScheduleRepository

class ScheduleRepositoryImpl(
    private val source: ScheduleRemoteDataSource
) : IScheduleRepository {
    override suspend fun getMySchedule(statusTypes: List<StatusType>, limit: Int, offset: Int): SchedulePaginationModel {
        val response = source.getMySchedule(statusTypes, limit, offset)
        // mapNotNull drops any item whose toModel returns null, so a page can hold fewer items
        // than limit while page keeps the source's value.
        return response.let {
            SchedulePaginationModel(
                page = it.page,
                data = it.realData.mapNotNull { scheduleRemoteModel -> scheduleRemoteModel.toModel() }
            )
        }
    }

    override suspend fun getMySchedule(scheduleType: ScheduleRemoteDataSource.ScheduleType, limit: Int, offset: Int): SchedulePaginationModel {
        val response = source.getMySchedule(scheduleType, limit, offset)
        return response.let {
            SchedulePaginationModel(
                page = it.page,
                data = it.realData.mapNotNull { scheduleRemoteModel -> scheduleRemoteModel.toModel() }
            )
        }
    }

    override suspend fun getQRCode(id: String, latLng: LatLng?): QRCodeModel {
        return source.getQRCode(id, latLng)
    }

    override suspend fun getScheduleById(id: String): ScheduleModel {
        // Unlike the paged calls, a null conversion is not skipped here: the !! throws
        // NullPointerException instead of returning a model.
        return source.getScheduleById(id).toModel()!!
    }
}
