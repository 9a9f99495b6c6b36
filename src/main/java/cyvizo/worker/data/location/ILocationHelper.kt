/*
 * Lifecycle contract for a location source: initialize, start listening, then tear down.
 */
package cyvizo.worker.data.location

interface ILocationHelper {
    fun initHelper()
    fun startLocationListening()
    fun unregisterGpsStateReceiverSafety()
}
