/*
 * Per-job data a cluster item carries for its pin; mode, isSelected and pinIcon are vars, so a
 * pin's state and icon can change on the same object.
 */
package cyvizo.worker.utils.map

import android.graphics.drawable.Drawable
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.utils.salary.SalaryType

data class ClusterPayload(
    val id: String,
    val clusterSalary: Pair<Double, SalaryType>,
    val spec: String,
    val hours: JobModelHoursMinutes?,
    var mode: ClusterSinglePinView.SingleClusterPinViewMode,
    val clientId: String,
    var isSelected: Boolean,
    val pinLogoUrl: String?,
    var pinIcon: Drawable? = null
)
