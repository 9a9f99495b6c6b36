/*
 * Implements ITalkBankRepository with simulated results: refresh and connect each suspend for two
 * seconds, refresh then returns the status kept in MockBankStatusHolder, and bind is passed
 * straight to the TalkBankDataSource.
 */
package cyvizo.worker.data.repository.mock

import kotlinx.coroutines.delay
import cyvizo.worker.data.core.network.mock.MockBankStatusHolder
import cyvizo.worker.data.datasource.banks.TalkBankDataSource
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.domain.repository.ITalkBankRepository

class MockTalkBankRepositoryImpl(private val talBankDataSource: TalkBankDataSource) :
    ITalkBankRepository {
    override suspend fun refreshTalkBankStatus(): TalkBankStatusModel {
        delay(TIME_DELAY_MILLISECOND)
        return MockBankStatusHolder.talkBankStatus
    }

    override suspend fun talkBankBind() {
        talBankDataSource.talkBankBind()

    }
    override suspend fun talkBankConnect() {
        delay(TIME_DELAY_MILLISECOND)

    }

    companion object {
        /**
         * The value is 2000 ms; delay() suspends the calling coroutine instead of blocking its
         * thread.
         */
        private const val TIME_DELAY_MILLISECOND = 2000L
    }
    }
