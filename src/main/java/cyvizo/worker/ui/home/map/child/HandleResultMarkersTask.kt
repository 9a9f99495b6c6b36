/*
 * Rebuilds the fragment's cluster items from a list of jobs. Each job becomes an AppMapCluster at
 * its alternative location, and its payload carries salary, pin mode, selection state and a cached
 * or default logo. The markers go into the caller's set, and the whole set is then passed to the
 * cluster manager, so anything already in that set is shown as well. After the set is applied, a
 * map-ready report is sent. Logos then load asynchronously, and each one swaps in a new icon for
 * its cluster.
 */
package cyvizo.worker.ui.home.map.child

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics.events.MapLoadReadyReport
import java.lang.ref.WeakReference
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.utils.extensions.checkIfAttached
import cyvizo.worker.utils.map.AppMapCluster
import cyvizo.worker.utils.map.ClusterPayload
import cyvizo.worker.utils.map.PinUtils
import cyvizo.worker.utils.salary.JobSalaryHelper

class HandleResultMarkersTask(
    private val fragment: HomeMapSubFragment,
    private val jobs: List<JobModel>,
    private val markers: MutableSet<Cluster>
) {
    fun run() {
        fragment.clusterManager.clearItems()
        for (job in jobs) {
            // A job counts as selected only while the mini-card sheet is expanded and the
            // adapter's list holds this job; a null adapter or list gives false.
            val isSelected = fragment.miniCardBSBehaviorState == BottomSheetBehavior.STATE_EXPANDED &&
                    fragment.adapterMiniCard?.currentList?.contains(job) == true

            // The first match wins. An inactive job is INACTIVE whatever its type, and any type
            // other than the two checked ends up as FULL_TIMER.
            val mode = when {
                !job.isActive -> ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE
                job.jobType == JobModel.JobType.PART_TIMER && job.isViewed ->
                    ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED
                job.jobType == JobModel.JobType.PART_TIMER && !job.isViewed ->
                    ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER
                job.jobType == JobModel.JobType.FULL_TIMER && job.isViewed ->
                    ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED
                else -> ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER
            }

            val salary = JobSalaryHelper(
                JobSalaryHelper.JobSalaryMode.MaxDateTimes(job)
            ).calcJobValue()

            val url = job.brandModel?.logoUrl

            // The first and second entries of locationAlternative go to LatLng in that order; a
            // list shorter than two throws IndexOutOfBoundsException.
            markers.add(
                AppMapCluster(
                    LatLng(
                        job.workplace.locationAlternative[0],
                        job.workplace.locationAlternative[1]
                    ),
                    ClusterPayload(
                        job.id,
                        Pair(salary.salaryValue, salary.salaryType),
                        job.spec,
                        salary.hours,
                        mode,
                        job.clientId,
                        isSelected,
                        url,
                        fragment.context?.let { PinUtils.getPinCacheOrDefault(it, url) }
                    )
                )
            )
        }
        fragment.clusterManager.setItems(markers)
        fragment.metrica.sendReport(MapLoadReadyReport())
        // Only payloads with a logo URL fetch an icon. Each step is wrapped in checkIfAttached,
        // once before the request and again inside its callback.
        markers.forEach { cluster ->
            cluster.payload()?.pinLogoUrl?.let { url ->
                fragment.checkIfAttached { context ->
                    PinUtils.getPinIcon(WeakReference(context), url) { drawable ->
                        fragment.checkIfAttached {
                            fragment.clusterManager.setNewIcon(cluster, drawable)
                            // The drawable is also stored on the payload, so later reads of
                            // pinIcon return the loaded icon rather than the cached or default
                            // one.
                            cluster.payload()?.pinIcon = drawable
                        }
                    }
                }
            }
        }
    }
}
