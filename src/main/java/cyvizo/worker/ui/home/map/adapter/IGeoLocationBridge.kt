/*
 * Supplies list holders with the current location, or null when none is known.
 */
package cyvizo.worker.ui.home.map.adapter

import cyvizo.worker.data.location.AppLatLng

interface IGeoLocationBridge {
    val knownGeoLocation: AppLatLng?
}
