package cyvizo.worker.domain.models.common

import v3.FragmentActionHandler

enum class DeductionTypeModel {
    @FragmentActionHandler("fixed")
    FIXED,

    @FragmentActionHandler("percentage")
    PERCENTAGE,

    /**
     * ERROR has no annotation value, unlike FIXED and PERCENTAGE.
     */
    ERROR
}
