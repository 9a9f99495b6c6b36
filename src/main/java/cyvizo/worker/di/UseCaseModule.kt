/*
 * Registers each domain use case as a Koin singleton, so all injection sites share one instance
 * per use case. Constructor arguments come from get(), which Koin resolves by parameter type from
 * the other loaded modules; a missing binding fails when that use case is first created.
 */
package cyvizo.worker.di

import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.domain.usecase.DocumentUseCase
import cyvizo.worker.domain.usecase.FinishedJobsUseCase
import cyvizo.worker.domain.usecase.FnsUseCase
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.domain.usecase.OnBoardingUseCase
import cyvizo.worker.domain.usecase.ReserveJobsUseCase
import cyvizo.worker.domain.usecase.ScheduleUseCase
import cyvizo.worker.domain.usecase.TalkBankUseCase
import cyvizo.worker.domain.usecase.TransactionUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object UseCaseModule {
    val module: Module get() = module {
        single { TalkBankUseCase(get()) }
        // Each get() fills one constructor parameter, so the number of get() calls must match the
        // use case's constructor.
        single { GetJobsUseCase(get(), get(), get(), get()) }
        single { FnsUseCase(get()) }
        single { TransactionUseCase(get()) }
        single { ScheduleUseCase(get(), get()) }
        single { AuthUseCase(get(), get(), get(), get(), get()) }
        single { OnBoardingUseCase(get(), get()) }
        single { DocumentUseCase(get(), get(), get()) }
        single { FinishedJobsUseCase(get()) }
        single { InfoUseCase(get()) }
        single { ReserveJobsUseCase(get()) }
    }
}
