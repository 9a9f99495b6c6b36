// Plain stand-in for Yandex MapKit geometry types (not served by any registry): called members only.
package com.yandex.mapkit.geometry

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class Point(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?) = other is Point && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "Point($latitude, $longitude)"
}

class BoundingBox(val southWest: Point, val northEast: Point)

class Circle(val center: Point, val radius: Float)

class Geometry private constructor(val point: Point?, val boundingBox: BoundingBox?) {
    companion object {
        @JvmStatic
        fun fromPoint(point: Point) = Geometry(point, null)

        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox) = Geometry(null, boundingBox)
    }
}

object Geo {
    /** Initial great-circle bearing from [from] to [to], in degrees clockwise from north. */
    @JvmStatic
    fun course(from: Point, to: Point): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return Math.toDegrees(atan2(y, x))
    }
}
