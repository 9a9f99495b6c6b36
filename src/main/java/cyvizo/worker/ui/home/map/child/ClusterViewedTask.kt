/*
 * Sets the viewed flag on the cluster that holds the given job id, after waiting for any running
 * marker-result job; if no cluster matches, nothing changes.
 */
package cyvizo.worker.ui.home.map.child

class ClusterViewedTask(
    private val fragment: HomeMapSubFragment,
    private val jobIdViewed: String,
    private val isViewed: Boolean
) {
    suspend fun run() {
        fragment.handleResultJob?.join()
        fragment.findClusterForJobId(jobIdViewed)?.let { cluster ->
            fragment.changeClusterViewed(cluster, isViewed)
        }
    }
}
