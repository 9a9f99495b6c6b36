/*
 * Wraps ClientApi's TalkBank endpoints. The status refresh is mapped to TalkBankStatusModel, while
 * bind and connect return nothing to the caller.
 */
package cyvizo.worker.data.datasource.banks

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.mappers.TalkBankStatusMapper
import cyvizo.worker.domain.models.profile.TalkBankStatusModel

class TalkBankDataSource(private val api: ClientApi) {

    suspend fun refreshTalkBankStatus(): TalkBankStatusModel {
        return TalkBankStatusMapper.convert(api.talkBankRefreshStatus())
    }

    suspend fun talkBankBind() {
        api.talkBankBind()
    }

    suspend fun talkBankConnect() {
        api.talkBankConnect()
    }
}
