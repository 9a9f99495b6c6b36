/*
 * Pairs a job id with a mutable set of nullable time-zoned dates recording when it was viewed.
 */
package cyvizo.worker.viewmodel.jobs

import androidx.compose.runtime.internal.StabilityInferred

import cyvizo.worker.data.entity.network.home.common.date.TimeZonedDate

@StabilityInferred(parameters = 0)
data class ViewedJobModel(val jobId: String, val viewedDates : MutableSet<TimeZonedDate?>)
