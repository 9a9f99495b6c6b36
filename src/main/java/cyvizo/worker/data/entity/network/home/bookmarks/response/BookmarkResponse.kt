package cyvizo.worker.data.entity.network.home.bookmarks.response

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.response.WorkplaceResponse
import cyvizo.worker.domain.models.bookmark.BookmarkModel
import v3.b_2

class BookmarkResponse(
    @field:b_2("_id")
    val id: String,
    val amount: Int,
    val workplace: WorkplaceResponse,
    @field:b_2("custom_name")
    val customName: String,
    @field:b_2("start")
    val startDate: ServerDateFull,
    @field:b_2("finish")
    val finishDate: ServerDateFull,
    val hours: Int,
    @field:b_2("salary_per_hour")
    val salaryPerHour: Double
) {
    /**
     * Positional arguments must follow BookmarkModel's parameter order; swapping same-typed ones
     * such as id and customName, or the two dates, still compiles.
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
