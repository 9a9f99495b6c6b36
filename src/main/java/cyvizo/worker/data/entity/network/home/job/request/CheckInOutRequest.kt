package cyvizo.worker.data.entity.network.home.job.request

import v3.b_2

data class CheckInOutRequest(
    @b_2("lat")
    val latitude: Double?,
    @b_2("lon")
    val longitude: Double?
){
    companion object{

        /**
         * Factory for the no-location case: latitude and longitude are both null.
         */
        fun withoutGeo(): CheckInOutRequest {
            return CheckInOutRequest(null, null)
        }
    }
}
