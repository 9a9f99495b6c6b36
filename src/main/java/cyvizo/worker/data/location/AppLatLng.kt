/*
 * Immutable snapshot of one fix: latitude, longitude and bearing copied from a platform Location.
 */
package cyvizo.worker.data.location

class AppLatLng(val latitude: Double, val longitude: Double, val bearing: Float)
