/*
 * Request body holding one optional map position, which may be null.
 */
package cyvizo.worker.data.entity.network.home.qr

import cyvizo.worker.clustering.core.LatLng

data class QrCodeBody(
    val location: LatLng?,
)
