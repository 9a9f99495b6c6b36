/*
 * Describes one interview as Gson parses it; status may be null, and the nested source carries the
 * spec and workplace that InterviewListResponse flattens into the domain model.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.data.entity.network.home.common.response.WorkplaceResponse

import com.google.gson.annotations.SerializedName

class InterviewResponse(
    @SerializedName("_id")
    val id: String,
    val status: InterviewState?,
    val source: InterviewInternalSource,
) {
    class InterviewInternalSource(
        @SerializedName("_id")
        val id: String,
        @SerializedName("custom_name")
        val customName: String?,
        val spec: String,
        val workplace: WorkplaceResponse,
    )
}
