/*
 * Receives upload percentages. Adapter is a no-op implementation for callers that ignore progress.
 */
package cyvizo.worker.data.core.network.retrofit

interface ProgressRequestListener {
    fun onProgressUpdate(percentage: Int)

    class Adapter : ProgressRequestListener {
        override fun onProgressUpdate(percentage: Int) {
            // Intentionally empty
        }
    }
}
