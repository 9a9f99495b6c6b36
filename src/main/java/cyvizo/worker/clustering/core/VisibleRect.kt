package cyvizo.worker.clustering.core

/**
 * The part of the map on screen, given by its top-left (north-west) and bottom-right (south-east)
 * corners.
 */
data class VisibleRect(
    val topLeft: LatLng,
    val bottomRight: LatLng
) {
    /**
     * True when [latLng] lies inside this rectangle grown by [margin] times its own span on every
     * side (0 means the rectangle itself).
     */
    fun contains(latLng: LatLng, margin: Double = 0.0): Boolean {
        val latSpan = topLeft.lat - bottomRight.lat
        val lonSpan = bottomRight.lon - topLeft.lon
        return latLng.lat <= topLeft.lat + latSpan * margin &&
                latLng.lat >= bottomRight.lat - latSpan * margin &&
                latLng.lon >= topLeft.lon - lonSpan * margin &&
                latLng.lon <= bottomRight.lon + lonSpan * margin
    }
}
