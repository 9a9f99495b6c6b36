/*
 * Spherical geometry helpers on a radius of 6372.8 km, used to build a box around a point whose
 * corners follow the current camera's view diagonal.
 */
package cyvizo.worker.utils.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object MapUtils {
    private const val EARTH_RADIUS_KM = 6372.8

    /**
     * Calculates point at terminal for distance & bearing from source point
     */
    private fun calculateTerminalLocation(from: Point, distanceKm: Double, angleDeg: Double): Point {
        // Angular distance is arc length over the radius, e.g. 6.3728 km gives 0.001 rad; the
        // lines below apply the spherical destination formula for that arc and bearing.
        val angularDistance = distanceKm / EARTH_RADIUS_KM
        val bearingRad = Math.toRadians(angleDeg)
        val fromLatRad = Math.toRadians(from.latitude)
        val fromLonRad = Math.toRadians(from.longitude)

        val toLatRad = asin(sin(fromLatRad) * cos(angularDistance) + cos(fromLatRad) * sin(angularDistance) * cos(bearingRad))
        val toLonRad = fromLonRad + atan2(sin(bearingRad) * sin(angularDistance) * cos(fromLatRad), cos(angularDistance) - sin(fromLatRad) * sin(toLatRad))

        return Point(Math.toDegrees(toLatRad), Math.toDegrees(toLonRad))
    }

    fun calculateBoundingBoxAtPoint(map: Map, centerPoint: Point, radiusInKm: Double): Geometry {
        val cameraPositionTarget = map.cameraPosition.target
        val visibleRegion = map.visibleRegion

        // Bearings from the camera target toward the visible region's bottom-left and top-right
        // corners give the two directions; moving centerPoint 2 * radiusInKm along each (2 km for
        // 1 km) yields the box corners.
        val topLeftCourse = Geo.course(cameraPositionTarget, visibleRegion.bottomLeft)
        val topLeftPoint = calculateTerminalLocation(centerPoint, radiusInKm * 2, topLeftCourse)

        val bottomRightCourse = Geo.course(cameraPositionTarget, visibleRegion.topRight)
        val bottomRightPoint = calculateTerminalLocation(centerPoint, radiusInKm * 2, bottomRightCourse)

        return Geometry.fromBoundingBox(BoundingBox(topLeftPoint, bottomRightPoint))
    }
}
