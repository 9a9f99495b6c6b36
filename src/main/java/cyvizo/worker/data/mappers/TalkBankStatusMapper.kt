/*
 * Turns a raw TalkBank status string into TalkBankStatusModel.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.profile.TalkBankStatusModel

object TalkBankStatusMapper {

    /**
     * Matching is exact and case-sensitive, and null or any other string gives NONE; for example,
     * "Registered" gives NONE.
     */
    fun convert(status: String?): TalkBankStatusModel =
        when (status) {
            "registered" -> TalkBankStatusModel.REGISTERED
            "unbound" -> TalkBankStatusModel.UNBOUND
            "error" -> TalkBankStatusModel.ERROR
            "unregistered" -> TalkBankStatusModel.UNREGISTERED
            else -> TalkBankStatusModel.NONE
        }
}
