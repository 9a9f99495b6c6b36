package cyvizo.worker.data.entity.network.home.common.request

import v3.FragmentActionHandler

/**
 * The id is annotated with "_id", the same key the response ids here use.
 */
class SimpleIdRequest(
    @field:FragmentActionHandler("_id") val id: String
)
