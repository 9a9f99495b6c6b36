/*
 * Gson turns a notification and its nested actions into the domain NotificationModel, with
 * SerializedName mapping snake_case and underscore-prefixed JSON keys onto the Kotlin properties.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.domain.models.profile.NotificationModel
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    val actions: List<Action>,
    val createdAt: ServerDateFull?,
    val deleted: Boolean = true,
    @SerializedName("event_status")
    val eventStatus: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("is_bubble")
    val isBubble: Boolean = false,
    @SerializedName("job")
    val jobId: String?,
    val text: String,
    val title: String?
) {
    /**
     * One action attached to a notification; name and param are non-nullable, while id and payload
     * may be absent.
     */
    data class Action(
        @SerializedName("_id")
        val id: String?,
        val name: String,
        val param: String,
        val payload: String?
    ) {
        fun toModel(): NotificationModel.Action = NotificationModel.Action(
            id = id,
            name = name,
            param = param,
            payload = payload
        )
    }

    /**
     * Copies fields across, except that each action goes through Action.toModel and createdAt is
     * reduced to its date, which stays null when the server sent none.
     */
    fun toModel(): NotificationModel = NotificationModel(
        actions = actions.map { it.toModel() },
        createdAt = createdAt?.date,
        deleted = deleted,
        eventStatus = eventStatus,
        id = id,
        isBubble = isBubble,
        jobId = jobId,
        text = text,
        title = title
    )
}
