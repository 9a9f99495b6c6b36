package cyvizo.worker.domain.models.common

import v3.FragmentActionHandler

/**
 * Only three annotated values, with no fallback constant like DeductionTypeModel.ERROR.
 */
enum class FnsConnectionStatusResponse {
    @FragmentActionHandler("on")
    ON,

    @FragmentActionHandler("off")
    OFF,

    @FragmentActionHandler("pending")
    PENDING
}
