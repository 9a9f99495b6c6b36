package cyvizo.worker.domain.models.job

import v3.JsonName

/**
 * JSON uses the annotated names, so constants can be renamed without changing the wire format.
 */
enum class DateOfPaymentType {
    @JsonName("endOfWork")
    END_OF_WORK,
    @JsonName("everyWeek")
    EVERY_WEEK,
    @JsonName("everyTwoWeeks")
    EVERY_TWO_WEEKS,
    @JsonName("onceMonth")
    ONCE_MONTH
}
