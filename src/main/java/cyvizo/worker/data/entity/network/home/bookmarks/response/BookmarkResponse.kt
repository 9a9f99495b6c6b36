/*
 * Holds a parsed bookmark entry, with JSON names such as "_id" and "salary_per_hour" mapped to
 * fields; toModel converts the nested workplace and unwraps both dates.
 */
package cyvizo.worker.data.entity.network.home.bookmarks.response

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.response.WorkplaceResponse
import cyvizo.worker.domain.models.bookmark.BookmarkModel
import com.google.gson.annotations.SerializedName

class BookmarkResponse(
    @field:SerializedName("_id")
    val id: String,
    val amount: Int,
    val workplace: WorkplaceResponse,
    @field:SerializedName("custom_name")
    val customName: String,
    @field:SerializedName("start")
    val startDate: ServerDateFull,
    @field:SerializedName("finish")
    val finishDate: ServerDateFull,
    val hours: Int,
    @field:SerializedName("salary_per_hour")
    val salaryPerHour: Double
) {
    /**
     * Arguments are positional, so their order must match the BookmarkModel constructor; each date
     * passes only its date property.
     */
    fun toModel() = BookmarkModel(
        id,
        amount,
        workplace.toModel(),
        customName,
        startDate.date,
        finishDate.date,
        hours,
        salaryPerHour
    )
}
