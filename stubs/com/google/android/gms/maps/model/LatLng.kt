// Stand-in for com.google.android.gms.maps.model.LatLng from play-services-maps (not served by
// the registry): only the coordinate pair the app reads.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
