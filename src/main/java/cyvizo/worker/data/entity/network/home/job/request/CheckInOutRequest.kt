/*
 * Check-in or check-out body whose optional coordinates serialize under the keys lat and lon.
 */
package cyvizo.worker.data.entity.network.home.job.request

import com.google.gson.annotations.SerializedName

data class CheckInOutRequest(
    @SerializedName("lat")
    val latitude: Double?,
    @SerializedName("lon")
    val longitude: Double?
){
    companion object{

        /**
         * Factory for a request with both latitude and longitude set to null.
         */
        fun withoutGeo(): CheckInOutRequest {
            return CheckInOutRequest(null, null)
        }
    }
}
