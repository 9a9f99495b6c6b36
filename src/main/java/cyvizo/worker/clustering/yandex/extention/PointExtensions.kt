/*
 * Converts between the Yandex MapKit Point and the app's LatLng and AppLatLng, copying latitude
 * and longitude unchanged.
 */
package cyvizo.worker.clustering.yandex.extention

import com.yandex.mapkit.geometry.Point
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng

fun Point.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toPoint(): Point = Point(lat, lon)

fun AppLatLng.toPoint(): Point = Point(latitude, longitude)
