/*
 * Builds an OkHttp interceptor that wraps successful responses in a JSON envelope joining
 * pagination headers with the original body. After the chain proceeds, the body is peeked and the
 * four x-pagination headers are parsed into PaginationResponseData. If all four parsed, or the
 * body text begins with '[', the body is replaced by an object with two fields: pageBody holds the
 * Gson-serialized header data, or the literal null when it is absent, and data holds the original
 * JSON unchanged. Failed responses and unmatched bodies pass through as they are.
 */
package cyvizo.worker.data.core.network.client.pagination

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HeaderReplaceInterceptorBuilder(
    private val gson: Gson
) {
    // Wraps successful responses that carry pagination headers (or a JSON array body)
    // into an object holding the pagination data and the original body.
    fun build(): Interceptor = Interceptor { chain ->
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            // peekBody copies the body without consuming it, so the original stays readable when
            // no wrapping happens.
            val originalBody = response.peekBody(Long.MAX_VALUE).string()

            val paginationData = getPaginationResponseDataFromResponse(response)
            // Example: a 200 with body [1,2] and no pagination headers becomes {pageBody: null,
            // data: [1,2]}, while an object body is wrapped only if all four headers parsed.
            if (paginationData != null || originalBody.startsWith("[")) {
                response.body?.close()
                response = response.newBuilder()
                    .body(
                        " {\n    \"pageBody\": ${gson.toJson(paginationData)},\n    \"data\" : $originalBody\n}"
                            .toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .build()
            }
        }
        response
    }

    private fun getPaginationResponseDataFromResponse(response: Response): PaginationResponseData? {
        val headers = response.headers
        val totalCount = headers.fromHeaderValue(TOTAL_COUNT_HEADER)
        val pageCount = headers.fromHeaderValue(PAGE_COUNT_HEADER)
        val currentPage = headers.fromHeaderValue(CURRENT_PAGE_HEADER)
        val perPage = headers.fromHeaderValue(PAGINATION_PER_PAGE_HEADER)

        // One missing or non-numeric header, such as per-page "20a", makes the whole result null.
        return if (totalCount != null && pageCount != null && currentPage != null && perPage != null) {
            PaginationResponseData(
                totalCount = totalCount,
                pageCount = pageCount,
                currentPage = currentPage,
                perPage = perPage,
            )
        } else {
            null
        }
    }

    private fun Headers.fromHeaderValue(key: String) = get(key)?.toIntOrNull()

    companion object {
        private const val TOTAL_COUNT_HEADER = "x-pagination-total-count"
        private const val PAGE_COUNT_HEADER = "x-pagination-page-count"
        private const val CURRENT_PAGE_HEADER = "x-pagination-current-page"
        private const val PAGINATION_PER_PAGE_HEADER = "x-pagination-per-page"

        // These match the keys written literally in the wrapper string above, so both must change
        // together.
        const val KEY_DATA_BODY = "data"
        const val KEY_PAGE_BODY = "pageBody"

        const val TOTAL_COUNT_KEY = "total_count"
        const val PAGE_COUNT = "page_count"
        const val CURRENT_PAGE = "current_page"
        const val PER_PAGE = "per_page"
    }
}
