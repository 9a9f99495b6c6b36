/*
 * Declares suspend calls for notifications: paged reads of either unread or all entries, and
 * marking one entry read by its id.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.profile.NotificationPagingModel

interface INotificationRepository {

    suspend fun markNotificationAsRead(id: String): SimpleOkModel

    suspend fun getUnreadNotifications(limit: Int, page: Int): NotificationPagingModel

    suspend fun getAllNotifications(limit: Int, page: Int): NotificationPagingModel

}
