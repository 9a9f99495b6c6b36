/*
 * Registers the data-source classes in Koin as singletons, each built by passing Koin-resolved
 * dependencies to its constructor. Every get() looks up a definition by the parameter's type with
 * no qualifier, so each of those types must be declared in some loaded module or resolution fails.
 * Koin creates each instance lazily on first request and then reuses it.
 */
package cyvizo.worker.di

import cyvizo.worker.data.datasource.InfoDataSource
import cyvizo.worker.data.datasource.MindboxDataSource
import cyvizo.worker.data.datasource.UtilsDataSource
import cyvizo.worker.data.datasource.auth.AuthRemoteDataSource
import cyvizo.worker.data.datasource.banks.FnsDataSource
import cyvizo.worker.data.datasource.banks.TalkBankDataSource
import cyvizo.worker.data.datasource.bookmark.BookmarkDataSource
import cyvizo.worker.data.datasource.chat.ChatDataSource
import cyvizo.worker.data.datasource.documents.DocumentsRemoteDataSource
import cyvizo.worker.data.datasource.interview.InterviewDataSource
import cyvizo.worker.data.datasource.job.JobRemoteDataSource
import cyvizo.worker.data.datasource.legal.LegalRemoteDataSource
import cyvizo.worker.data.datasource.profile.NotificationDataSource
import cyvizo.worker.data.datasource.profile.UserProfileDataSource
import cyvizo.worker.data.datasource.schedule.ScheduleRemoteDataSource
import cyvizo.worker.data.datasource.transactions.TransactionRemoteDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

object DataSourceKoinModule {

    /**
     * The custom getter builds a new Module object on every read, though each one holds the same
     * definitions.
     */
    val module: Module get() = module {

        single { AuthRemoteDataSource(get()) }

        // The two unqualified get() calls resolve the two constructor parameters by their declared
        // types, so parameters of the same type get the same instance.
        single { JobRemoteDataSource(get(), get()) }

        single { ScheduleRemoteDataSource(get(), get()) }

        single { TransactionRemoteDataSource(get()) }

        single { DocumentsRemoteDataSource(get()) }

        single { InfoDataSource(get()) }

        single { UserProfileDataSource(get()) }

        single { NotificationDataSource(get()) }

        single { ChatDataSource(get()) }

        single { BookmarkDataSource(get()) }

        single { MindboxDataSource(get()) }

        single { InterviewDataSource(get()) }

        single { UtilsDataSource(get()) }

        single { TalkBankDataSource(get()) }

        single { FnsDataSource(get()) }

        single { LegalRemoteDataSource(get()) }
    }
}
