/*
 * Distance and centroid helpers over AppLatLng and the clustering LatLng; every distance overload
 * converts its points to LatLng and ends in Location.distanceBetween, which reports meters.
 */
package cyvizo.worker.utils.extensions

import android.content.Context
import android.location.Location

import androidx.annotation.StringRes

import java.text.DecimalFormat

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.location.AppLatLng

fun AppLatLng.distanceToInMeters(another: AppLatLng): Float {
    return LatLng(latitude, longitude).distanceToInMeters(LatLng(another.latitude, another.longitude))
}

fun AppLatLng.distanceToInMeters(another: LatLng): Float {
    return LatLng(latitude, longitude).distanceToInMeters(LatLng(another.lat, another.lon))
}

fun LatLng.distanceToInMeters(another: AppLatLng) = this.distanceToInMeters(LatLng(another.latitude, another.longitude))

fun LatLng.distanceToInMeters(another: LatLng): Float {
    val floatArray = FloatArray(2)
    Location.distanceBetween(lat, lon, another.lat, another.lon, floatArray)
    // distanceBetween writes the distance into slot 0; slot 1 receives the initial bearing, which
    // is dropped.
    return floatArray.first()
}

fun List<LatLng>.computeCentroid(): LatLng {
    val points = this
    // Adds up the first and second components of every point, then divides each sum by the count;
    // an empty list divides 0.0 by 0 and gives NaN.
    val (x, y) = points.fold(0.0 to 0.0) { acc, latLng ->
        val (firstElem, secondElem) = latLng
        acc.first + firstElem to acc.second + secondElem
    }
    return LatLng(x / points.size, y / points.size)
}

fun Float.formatToKmOrMeter(context: Context, @StringRes metersRes: Int, @StringRes kmRes: Int): String {
    // Only values above 1000 use kilometers, e.g. 1500 gives 1.5 and 2000 gives 2 after trimming
    // .0; meters are truncated, so 999.9 shows 999.
    return if (this> 1000) {
        val km = DecimalFormat("#.0").format(this / 1000)
        if (km.endsWith(".0")) context.getString(kmRes, km.removeSuffix(".0"))
        else context.getString(kmRes, km)
    }
    else context.getString(metersRes, this.toInt().toString())
}
