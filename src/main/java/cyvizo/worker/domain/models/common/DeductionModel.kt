/*
 * Parcelable deduction record with its kind, amount, jobs to skip, creation date and values named
 * current, remainder and target.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeductionModel(
    val id: String,
    val skipJobs: Int,
    val type: DeductionTypeModel,
    val amount: Double,
    val current: Double,
    val remainder: Double,
    val target: Double,
    val title: String,
    val createdDate: Date,
): Parcelable
