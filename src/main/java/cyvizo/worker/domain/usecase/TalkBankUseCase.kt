/*
 * Reads the talk bank status through the repository. On UNBOUND it binds, and on ERROR it connects
 * and then binds, after which it reads the status again; any other status is returned as read. An
 * IOException from that first read is not caught.
 */
package cyvizo.worker.domain.usecase

import java.io.IOException
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.domain.repository.ITalkBankRepository

class TalkBankUseCase(val repository: ITalkBankRepository) {
    suspend fun refreshAndBindTalkBankStatus(): TalkBankStatusModel {
        val status = repository.refreshTalkBankStatus()
        try {
            when (status) {
                TalkBankStatusModel.UNBOUND -> {
                    repository.talkBankBind()
                }

                TalkBankStatusModel.ERROR -> {
                    repository.talkBankConnect()
                    repository.talkBankBind()
                }

                else -> {
                    return status
                }
            }
            // Reading the status again returns the state after binding, not the stale status from
            // before it.
            return repository.refreshTalkBankStatus()
        } catch (e: IOException) {
            // On network failure keep the status read before binding
            return status
        }
    }

    suspend fun refreshTalkBankStatus(): TalkBankStatusModel {
        return repository.refreshTalkBankStatus()
    }
}
