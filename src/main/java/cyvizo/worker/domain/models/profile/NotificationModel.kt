/*
 * Describes one notification with its actions, creation time, texts and flags; deleted defaults to
 * true and isBubble defaults to false when they are omitted.
 */
package cyvizo.worker.domain.models.profile

import java.util.Date

data class NotificationModel(
    val actions: List<Action>,
    val createdAt: Date?,
    val deleted: Boolean = true,
    val eventStatus: String?,
    val id: String?,
    val isBubble: Boolean = false,
    val jobId: String?,
    val text: String,
    val title: String?
) {
    data class Action(
        val id: String?,
        val name: String,
        val param: String,
        val payload: String?
    )
}
