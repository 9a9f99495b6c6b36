/*
 * Registers the app's repositories in a Koin module, each bound to its domain interface except
 * JobCache and DictionaryRepository, which are bound to their own classes. defineModule declares
 * every binding as a single. Each single calls a private factory function that pulls the
 * repository's data source and helpers from the Koin scope with scope.get. Because singles are
 * built lazily on first request, the order of declarations does not decide which dependency is
 * created first. JobCache, UserDataHolder, AppPreferences and UserProfileDataSource are each
 * shared by more than one repository.
 */
package cyvizo.worker.di

import cyvizo.worker.AppPreferences
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.network.JobCache
import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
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
import cyvizo.worker.data.repository.AuthRepositoryImpl
import cyvizo.worker.data.repository.BookmarkRepositoryImpl
import cyvizo.worker.data.repository.ChatRepositoryImpl
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.data.repository.DocumentRepositoryImpl
import cyvizo.worker.data.repository.FCMRepositoryImpl
import cyvizo.worker.data.repository.FnsRepositoryImpl
import cyvizo.worker.data.repository.InfoRepositoryImpl
import cyvizo.worker.data.repository.InterviewRepository
import cyvizo.worker.data.repository.JobRepositoryImpl
import cyvizo.worker.data.repository.LegalRepositoryImpl
import cyvizo.worker.data.repository.NotificationRepositoryImpl
import cyvizo.worker.data.repository.ScheduleRepositoryImpl
import cyvizo.worker.data.repository.TalkBankRepositoryImpl
import cyvizo.worker.data.repository.TransactionRepositoryImpl
import cyvizo.worker.data.repository.UserProfileRepositoryImpl
import cyvizo.worker.data.repository.UserRegisterRepository
import cyvizo.worker.data.repository.UtilsRepository
import cyvizo.worker.data.repository.mock.MockTalkBankRepositoryImpl
import cyvizo.worker.domain.repository.IAuthRepository
import cyvizo.worker.domain.repository.IBookmarkRepository
import cyvizo.worker.domain.repository.IChatRepository
import cyvizo.worker.domain.repository.IDocumentsRepository
import cyvizo.worker.domain.repository.IFCMRepository
import cyvizo.worker.domain.repository.IFnsRepository
import cyvizo.worker.domain.repository.IInfoRepository
import cyvizo.worker.domain.repository.IInterviewRepository
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.repository.ILegalRepository
import cyvizo.worker.domain.repository.INotificationRepository
import cyvizo.worker.domain.repository.IScheduleRepository
import cyvizo.worker.domain.repository.ITalkBankRepository
import cyvizo.worker.domain.repository.ITransactionRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.repository.IUtilsRepository
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.DocumentUtils
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryModule {

    /**
     * This is a getter, not a stored value, so every read builds a new Module and runs
     * defineModule again, including the build-type check.
     */
    val module: Module get() = Module().apply { defineModule() }

    /**
     * Inside each single lambda, this is the resolving Scope and it is the ParametersHolder passed
     * to get, and both are forwarded to the factory functions. Every type fetched with scope.get
     * has no definition in this module, so it must be declared in a module loaded into the same
     * Koin application, or resolution throws on first use.
     */
    private fun Module.defineModule() {
        // Declared without an interface type, so consumers must ask for JobCache itself. Being a
        // single, the one instance is handed to both JobRepositoryImpl and BookmarkRepositoryImpl.
        single { createJobCache(this, it) }
        single<IUserRegisterRepository> { createUserRegisterRepository(this, it) }
        single<IAuthRepository> { createAuthRepository(this, it) }
        single<IJobRepository> { createJobRepository(this, it) }
        single<IScheduleRepository> { createScheduleRepository(this, it) }
        single<ITransactionRepository> { createTransactionRepository(this, it) }
        single<IDocumentsRepository> { createDocumentsRepository(this, it) }
        single<IInfoRepository> { createInfoRepository(this, it) }
        single<IUserProfileRepository> { createUserProfileRepository(this, it) }
        single<INotificationRepository> { createNotificationRepository(this, it) }

        single<IFCMRepository> { createFcmRepository(this, it) }
        single<IChatRepository> { createChatRepository(this, it) }
        single<IBookmarkRepository> { createBookmarkRepository(this, it) }
        single<IInterviewRepository> { createInterviewRepository(this, it) }
        single<IUtilsRepository> { createUtilsRepository(this, it) }
        single<IFnsRepository> { createFnsRepository(this, it) }

        // Debug builds use the mock TalkBank repository
        if (BuildTypeUtils.isDebugBuild()) {
            // The mock still receives the real TalkBankDataSource, so that data source must be
            // resolvable in debug builds as well.
            single<ITalkBankRepository> { createMockTalkBankRepository(this, it) }
        } else {
            single<ITalkBankRepository> { createTalkBankRepository(this, it) }
        }

        single<ILegalRepository> { createLegalRepository(this, it) }
        // Like JobCache, this is bound only to its concrete class DictionaryRepository, so
        // injecting it through an interface would fail.
        single { createDictionaryRepository(this, it) }
    }

    /**
     * Takes nothing from the scope, so the cache starts empty and its contents come only from the
     * repositories that share it.
     */
    private fun createJobCache(scope: Scope, params: ParametersHolder) = JobCache()

    /**
     * Uses the same UserProfileDataSource single as createUserProfileRepository, so registration
     * and profile calls go through one instance.
     */
    private fun createUserRegisterRepository(scope: Scope, params: ParametersHolder) =
        UserRegisterRepository(
            source = scope.get<UserProfileDataSource>(),
        )

    /**
     * AppPreferences is also injected into UserProfileRepositoryImpl, so both repositories read
     * and write the same preference store.
     */
    private fun createFcmRepository(scope: Scope, params: ParametersHolder) =
        FCMRepositoryImpl(
            mindboxDataSource = scope.get<MindboxDataSource>(),
            preferences = scope.get<AppPreferences>(),
        )

    private fun createChatRepository(scope: Scope, params: ParametersHolder) =
        ChatRepositoryImpl(dataSource = scope.get<ChatDataSource>())

    /**
     * Receives the same JobCache single as createJobRepository, so anything either repository puts
     * in the cache is visible to the other.
     */
    private fun createBookmarkRepository(scope: Scope, params: ParametersHolder) =
        BookmarkRepositoryImpl(
            dataSource = scope.get<BookmarkDataSource>(),
            cache = scope.get<JobCache>()
        )

    private fun createInterviewRepository(scope: Scope, params: ParametersHolder) =
        InterviewRepository(datasource = scope.get<InterviewDataSource>())

    private fun createUtilsRepository(scope: Scope, params: ParametersHolder) =
        UtilsRepository(datasource = scope.get<UtilsDataSource>())

    private fun createFnsRepository(scope: Scope, params: ParametersHolder) =
        FnsRepositoryImpl(fnsDataSource = scope.get<FnsDataSource>())

    /**
     * The parameter name talBankDataSource must match the constructor exactly, because Kotlin
     * named arguments are checked at compile time.
     */
    private fun createMockTalkBankRepository(scope: Scope, params: ParametersHolder) =
        MockTalkBankRepositoryImpl(talBankDataSource = scope.get<TalkBankDataSource>())

    private fun createTalkBankRepository(scope: Scope, params: ParametersHolder) =
        TalkBankRepositoryImpl(talBankDataSource = scope.get<TalkBankDataSource>())

    private fun createLegalRepository(scope: Scope, params: ParametersHolder) =
        LegalRepositoryImpl(dataSource = scope.get<LegalRemoteDataSource>())

    /**
     * Unlike the other factories, this one takes ClientApi directly rather than a data source and
     * pairs it with DocumentUtils.
     */
    private fun createDictionaryRepository(scope: Scope, params: ParametersHolder) =
        DictionaryRepository(
            api = scope.get<ClientApi>(),
            documentUtils = scope.get<DocumentUtils>(),
        )

    /**
     * The ICredentialsProvider binding is resolved by interface, so whichever implementation is
     * registered elsewhere is what AuthRepositoryImpl uses.
     */
    private fun createAuthRepository(scope: Scope, params: ParametersHolder) =
        AuthRepositoryImpl(
            dataSource = scope.get<AuthRemoteDataSource>(),
            credentialsProvider = scope.get<ICredentialsProvider>(),
        )

    /**
     * Pairs the remote job source with the shared JobCache, which is the link to
     * BookmarkRepositoryImpl.
     */
    private fun createJobRepository(scope: Scope, params: ParametersHolder) =
        JobRepositoryImpl(
            dataSource = scope.get<JobRemoteDataSource>(),
            cache = scope.get<JobCache>(),
        )

    private fun createScheduleRepository(scope: Scope, params: ParametersHolder) =
        ScheduleRepositoryImpl(
            source = scope.get<ScheduleRemoteDataSource>(),
        )

    private fun createTransactionRepository(scope: Scope, params: ParametersHolder) =
        TransactionRepositoryImpl(
            dataSource = scope.get<TransactionRemoteDataSource>(),
        )

    /**
     * UserDataHolder is a dependency shared with UserProfileRepositoryImpl, so both repositories
     * work against the same holder instance.
     */
    private fun createDocumentsRepository(scope: Scope, params: ParametersHolder) =
        DocumentRepositoryImpl(
            source = scope.get<DocumentsRemoteDataSource>(),
            userDataHolder = scope.get<UserDataHolder>(),
        )

    private fun createInfoRepository(scope: Scope, params: ParametersHolder) =
        InfoRepositoryImpl(source = scope.get<InfoDataSource>())

    /**
     * This factory needs the most dependencies: the profile data source, the shared UserDataHolder
     * and the shared AppPreferences. All three must resolve before the profile repository can be
     * built.
     */
    private fun createUserProfileRepository(scope: Scope, params: ParametersHolder) =
        UserProfileRepositoryImpl(
            dataSource = scope.get<UserProfileDataSource>(),
            userDataHolder = scope.get<UserDataHolder>(),
            preferences = scope.get<AppPreferences>(),
        )

    /**
     * This is the last factory and, like most here, ignores params and wraps a single data source.
     */
    private fun createNotificationRepository(scope: Scope, params: ParametersHolder) =
        NotificationRepositoryImpl(dataSource = scope.get<NotificationDataSource>())
}
