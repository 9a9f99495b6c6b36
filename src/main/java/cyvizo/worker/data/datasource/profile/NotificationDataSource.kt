/*
 * Fetches paged notifications and marks one as read through ClientApi, with both fetch methods
 * calling the same getNotifications endpoint and differing only in the deleted filter they pass.
 */
package cyvizo.worker.data.datasource.profile

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.profile.response.NotificationPagingResponse

class NotificationDataSource(
    private val clientApi: ClientApi
) {

    /**
     * Passes deleted as null, where getUnreadNotifications passes false; limit and page go through
     * unchanged.
     */
    suspend fun getAllNotifications(limit: Int, page: Int): NotificationPagingResponse =
        clientApi.getNotifications(
            deleted = null,
            limit = limit,
            page = page
        )

    suspend fun getUnreadNotifications(limit: Int, page: Int): NotificationPagingResponse =
        clientApi.getNotifications(
            deleted = false,
            limit = limit,
            page = page
        )


    suspend fun markNotificationAsRead(id: String): SimpleOkResponse =
        clientApi.markNotificationAsRead(id)
}
