/*
 * Declares suspend calls to connect, bind and refresh a status, and only the refresh returns a
 * model.
 */
package cyvizo.worker.domain.repository

import cyvizo.worker.domain.models.profile.TalkBankStatusModel

interface ITalkBankRepository {

    suspend fun talkBankConnect()

    suspend fun talkBankBind()

    suspend fun refreshTalkBankStatus(): TalkBankStatusModel
}
