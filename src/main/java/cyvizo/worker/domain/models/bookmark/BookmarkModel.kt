/*
 * A plain class rather than a data class, so equals and hashCode compare identity; it holds a
 * workplace, a custom name, a date range, hours and salaryPerHour.
 */
package cyvizo.worker.domain.models.bookmark

import java.util.Date
import cyvizo.worker.domain.models.common.WorkplaceModel

class BookmarkModel(
    val id: String,
    val amount: Int,
    val workplace: WorkplaceModel,
    val customName: String,
    val startDate: Date,
    val finishDate: Date,
    val hours: Int,
    val salaryPerHour: Double
)
