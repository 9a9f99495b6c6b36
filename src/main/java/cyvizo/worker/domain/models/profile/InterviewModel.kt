/*
 * Carries one interview's id, state, source id, optional custom name, spec and workplace as
 * read-only values.
 */
package cyvizo.worker.domain.models.profile

import cyvizo.worker.data.entity.network.home.profile.response.InterviewState
import cyvizo.worker.domain.models.common.WorkplaceModel

class InterviewModel(
    val id: String,
    val status: InterviewState,
    val sourceId: String,
    val customName: String?,
    val spec: String,
    val workplace: WorkplaceModel
)
