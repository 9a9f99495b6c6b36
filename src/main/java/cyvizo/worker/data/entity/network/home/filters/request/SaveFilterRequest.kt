/*
 * Gson request body for saving a job filter. Both flags go out under the wire names is_active and
 * hottest. types is required, while the other lists, address, coordinates, radius and duration may
 * be null.
 */
package cyvizo.worker.data.entity.network.home.filters.request

import com.google.gson.annotations.SerializedName
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.domain.models.common.DocumentGroupType

class SaveFilterRequest(
        val specs: List<String>?,
        val brands: List<String>?,
        val dates: List<String>?,
        val documents: List<DocumentGroupType>?,
        val types: List<JobResponse.JobResponseType>,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("hottest")
        val isRecommended: Boolean,
        val address: String?,
        val coordinates: List<Double>?,
        val radius: Int?,
        val duration: String?
)
