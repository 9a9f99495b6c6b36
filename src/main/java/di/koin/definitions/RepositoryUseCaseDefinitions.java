/*
 * Dispatches thirty Koin definitions through one Function2 class: the last two numbered
 * repositories, service objects, the server URL, the use cases and a first group of view models.
 * The index fixed at construction decides which factory invoke forwards to. The scope and
 * parameters are cast once and passed unchanged to that factory, and its result is returned as is.
 */
package di.koin.definitions;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.di.RepositoryModule;
import cyvizo.worker.di.ServicesKoinModule;
import cyvizo.worker.di.UrlKoinModule;
import cyvizo.worker.di.UseCaseModule;
import cyvizo.worker.di.ViewModelKoinModule;

import parameters.KoinParameters;

public final class RepositoryUseCaseDefinitions implements Function2 {
    // Selects which Koin definition this instance creates.
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts precede the switch, so any index fails with ClassCastException when the
        // arguments are not a Z7.a_2 scope and KoinParameters.
        Z7.a_2 scope = (Z7.a_2) obj;
        KoinParameters koinParameters = (KoinParameters) obj2;
        // Indexes 0 to 28 each select one factory. Every other value, negatives included, takes
        // the default and builds the user account view model. For example, index 5 returns
        // provideServerUrl's result, while 29 and -1 both return createUserAccountViewModel's.
        switch (index) {

            // Repository numbering resumes at 30 and 31 here, right after DataLayerDefinitions
            // ends at provideRepository29.
            case 0: return RepositoryModule.provideRepository30(scope, koinParameters);

            case 1: return RepositoryModule.provideRepository31(scope, koinParameters);

            // Indexes 2 to 4 go to ServicesKoinModule and 5 to UrlKoinModule. Indexes 6 to 16 go
            // to UseCaseModule, and 17 onward plus the default go to ViewModelKoinModule.
            case 2: return ServicesKoinModule.createMobileServiceChecker(scope, koinParameters);

            case 3: return ServicesKoinModule.createAppUpdate(scope, koinParameters);

            case 4: return ServicesKoinModule.createCrashlytics(scope, koinParameters);

            case 5: return UrlKoinModule.provideServerUrl(scope, koinParameters);

            case 6: return UseCaseModule.createTalkBankUseCase(scope, koinParameters);

            case 7: return UseCaseModule.createReserveJobsUseCase(scope, koinParameters);

            case 8: return UseCaseModule.createGetJobsUseCase(scope, koinParameters);

            case 9: return UseCaseModule.createFnsUseCase(scope, koinParameters);

            case 10: return UseCaseModule.createTransactionUseCase(scope, koinParameters);

            case 11: return UseCaseModule.createScheduleUseCase(scope, koinParameters);

            case 12: return UseCaseModule.createAuthUseCase(scope, koinParameters);

            case 13: return UseCaseModule.createOnBoardingUseCase(scope, koinParameters);

            case 14: return UseCaseModule.createDocumentUseCase(scope, koinParameters);

            case 15: return UseCaseModule.createFinishedJobsUseCase(scope, koinParameters);

            case 16: return UseCaseModule.createInfoUseCase(scope, koinParameters);

            // The view model indexes run 17 to 28 and then the default. Renumbering any case
            // changes the object an existing registration gets, with no compile error.
            case 17: return ViewModelKoinModule.createStartAuthViewModel(scope, koinParameters);

            case 18: return ViewModelKoinModule.createInstructionViewModel(scope, koinParameters);

            case 19: return ViewModelKoinModule.createScheduleDetailsViewModel(scope, koinParameters);

            case 20: return ViewModelKoinModule.createJobCancellationViewModel(scope, koinParameters);

            case 21: return ViewModelKoinModule.createJobDelayedViewModel(scope, koinParameters);

            case 22: return ViewModelKoinModule.createCheckoutSuccessViewModel(scope, koinParameters);

            case 23: return ViewModelKoinModule.createFilterGeoViewModel(scope, koinParameters);

            case 24: return ViewModelKoinModule.createScrollToViewModel(scope, koinParameters);

            case 25: return ViewModelKoinModule.createNotificationsViewModel(scope, koinParameters);

            case 26: return ViewModelKoinModule.createProfileTransactionsViewModel(scope, koinParameters);

            case 27: return ViewModelKoinModule.createSelfEmployeeCheckViewModel(scope, koinParameters);

            case 28: return ViewModelKoinModule.createSmsCodeViewModel(scope, koinParameters);

            default: return ViewModelKoinModule.createUserAccountViewModel(scope, koinParameters);
        }
    }

    /**
     * The index is stored without a range check. Out-of-range values resolve through the default
     * branch only when invoked.
     */
    public RepositoryUseCaseDefinitions(int i) {
        this.index = i;
    }
}
