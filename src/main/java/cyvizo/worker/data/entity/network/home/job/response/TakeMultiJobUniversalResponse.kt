/*
 * Groups successful TakeJobModel results with per-id errors, and either list may be null.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.TakeJobModel

data class TakeMultiJobUniversalResponse(
    val successList: List<TakeJobModel>?,
    val errorList: List<MultiErrorResponse>?
)
