/*
 * Turns a stored MonitoringEntity into a MonitoringModel. The timestamp is converted through
 * ConfirmClickListener.toDate, and the monitoring JSON field is passed straight across.
 */
package mapper

import cloud.mindbox.mobile_sdk.ConfirmClickListener
import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import model.MonitoringModel

internal object MonitoringEntityMapper {
    @JvmStatic
    fun fromEntity(monitoringEntity: MonitoringEntity): MonitoringModel = MonitoringModel(
        timestamp = ConfirmClickListener.toDate(monitoringEntity.timestamp),
        monitoringJson = monitoringEntity.monitoringJson
    )
}
