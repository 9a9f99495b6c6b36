/*
 * Forwards bank status refresh, bind and connect calls to the data source.
 */
package cyvizo.worker.data.repository

import java.io.IOException
import cyvizo.worker.data.datasource.banks.TalkBankDataSource
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.domain.repository.ITalkBankRepository

class TalkBankRepositoryImpl(
    private val talBankDataSource: TalkBankDataSource
) : ITalkBankRepository {
    /**
     * An IOException during refresh becomes TalkBankStatusModel.ERROR instead of propagating;
     * other exceptions, and any from bind or connect, still reach the caller.
     */
    override suspend fun refreshTalkBankStatus(): TalkBankStatusModel = try {
        talBankDataSource.refreshTalkBankStatus()
    } catch (e: IOException) { TalkBankStatusModel.ERROR }

    override suspend fun talkBankBind() {
        talBankDataSource.talkBankBind()
    }

    override suspend fun talkBankConnect() {
        talBankDataSource.talkBankConnect()
    }
}
