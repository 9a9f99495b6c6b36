/*
 * Turns a parsed list of interviews into domain models, flattening each interview's nested source
 * into top-level fields.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.InterviewModel

class InterviewListResponse(
    val items: List<InterviewResponse>
) {
    fun toModel(): List<InterviewModel> = items.map {
        // A null status, for example from an absent field, becomes InterviewState.ACTIVE.
        InterviewModel(
            id = it.id,
            status = it.status ?: InterviewState.ACTIVE,
            sourceId = it.source.id,
            customName = it.source.customName,
            spec = it.source.spec,
            workplace = it.source.workplace.toModel(),
        )
    }
}
