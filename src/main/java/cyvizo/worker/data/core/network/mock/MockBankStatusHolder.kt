/*
 * Holds a process-wide mutable bank status that starts as NONE until something assigns it.
 */
package cyvizo.worker.data.core.network.mock

import cyvizo.worker.domain.models.profile.TalkBankStatusModel

object MockBankStatusHolder {
    var talkBankStatus: TalkBankStatusModel = TalkBankStatusModel.NONE
}
