/*
 * Holds the four integer pagination header values. The SerializedName keys come from the
 * interceptor builder's companion constants, so Gson writes them as total_count, page_count,
 * current_page and per_page inside the wrapped response's pageBody.
 */
package cyvizo.worker.data.core.network.client.pagination

import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder.Companion.CURRENT_PAGE
import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder.Companion.PAGE_COUNT
import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder.Companion.PER_PAGE
import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder.Companion.TOTAL_COUNT_KEY
import com.google.gson.annotations.SerializedName

data class PaginationResponseData(
    @SerializedName(TOTAL_COUNT_KEY) val totalCount: Int,
    @SerializedName(PAGE_COUNT) val pageCount: Int,
    @SerializedName(CURRENT_PAGE) val currentPage: Int,
    @SerializedName(PER_PAGE) val perPage: Int,
)
