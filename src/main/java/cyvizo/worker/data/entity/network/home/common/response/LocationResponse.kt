/*
 * Converts a location payload into a LocationModel, keeping id and type and building a LatLng from
 * the coordinate list.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.domain.models.common.LocationModel
import cyvizo.worker.utils.extensions.second

data class LocationResponse(
    val id: String?,
    val type: String?,
    val coordinates: List<Double>
) {
    fun toModel(): LocationModel = LocationModel(
        id = id,
        type = type,
        coordinates = when {
            // Fewer than two numbers give null; otherwise second() goes to LatLng first and
            // first() second, reversing the stored order.
            coordinates.size > 1 -> LatLng(coordinates.second(), coordinates.first())

            else -> null
        }
    )
}
