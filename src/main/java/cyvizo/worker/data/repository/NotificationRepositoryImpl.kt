/*
 * Fetches paged notifications, either all or only unread, from the data source and rebuilds each
 * page as a domain paging model. Marking one as read converts the source reply into a simple
 * success model.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.datasource.profile.NotificationDataSource
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.profile.NotificationPagingModel
import cyvizo.worker.domain.repository.INotificationRepository

class NotificationRepositoryImpl(
    private val dataSource: NotificationDataSource
) : INotificationRepository {
    override suspend fun getAllNotifications(limit: Int, page: Int): NotificationPagingModel {
        // Only page and the converted realData items carry over into the domain page; limit and
        // page go to the source exactly as given.
        return dataSource.getAllNotifications(limit, page).let { pagingModel ->
            NotificationPagingModel(
                page = pagingModel.page,
                data = pagingModel.realData.map { it.toModel() })
        }
    }

    override suspend fun getUnreadNotifications(limit: Int, page: Int): NotificationPagingModel {
        return dataSource.getUnreadNotifications(limit, page).let { pagingModel ->
            NotificationPagingModel(
                page = pagingModel.page,
                data = pagingModel.realData.map { it.toModel() }
            )
        }
    }

    override suspend fun markNotificationAsRead(id: String): SimpleOkModel {
        return dataSource.markNotificationAsRead(id).toModel()
    }
}
