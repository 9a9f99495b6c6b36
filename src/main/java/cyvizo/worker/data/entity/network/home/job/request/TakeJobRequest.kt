/*
 * Body for taking a job: an optional id, a server date and optional documents to sign. All fields
 * are private, so only serialization reads them.
 */
package cyvizo.worker.data.entity.network.home.job.request

import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.job.response.ReserveDocument
import com.google.gson.annotations.SerializedName

data class TakeJobRequest(
    private val id: String?,
    private val date: ServerDateOnly,
    @SerializedName("documents_for_signature")
    private val reserveDocument: List<ReserveDocument>?
)
