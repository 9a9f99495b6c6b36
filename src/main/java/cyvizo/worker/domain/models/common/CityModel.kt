/*
 * Holds a city's name, coordinates and zoom, and converts it to and from JSON with Gson.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.Gson

import cyvizo.worker.utils.extensions.reportToFirebase

class CityModel(
    val name: String,
    val lon: Double,
    val lat: Double,
    val zoom: Int
) {
    companion object {
        /**
         * Returns null for null or blank input, or on any parse failure after reporting the
         * exception.
         */
        fun deserializeSafety(data: String?) =
            if (data.isNullOrBlank()) null
            else try {
                Gson().fromJson(data, CityModel::class.java)
            }
            catch (e: Exception) {
                e.reportToFirebase()
                null
            }
    }

    fun serializeSafety() = try { Gson().toJson(this) } catch (e: Exception) { e.reportToFirebase(); null }
}
