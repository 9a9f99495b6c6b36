/*
 * Bundles three Parcelable lists of JobDateTimeModel (all, error and success) so they can be
 * passed together.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiSelectionListsModel(
    val allList: List<JobDateTimeModel>,
    val errorList: List<JobDateTimeModel>,
    val successList: List<JobDateTimeModel>
) : Parcelable
