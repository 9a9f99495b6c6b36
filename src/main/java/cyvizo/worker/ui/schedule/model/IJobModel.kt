/*
 * Sealed marker type for schedule list items, implemented by LoadingJobModel and RegularJobModel.
 */
package cyvizo.worker.ui.schedule.model

sealed interface IJobModel
