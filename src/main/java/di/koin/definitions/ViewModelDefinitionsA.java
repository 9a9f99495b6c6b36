/*
 * Creates one of thirty view models through a single Function2 class. The index fixed at
 * construction chooses which ViewModelKoinModule factory invoke calls. The scope and parameters
 * are cast once and forwarded unchanged, and the factory's result is returned directly. Instances
 * differ only by index, so the same class serves as many separate definitions.
 */
package di.koin.definitions;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.di.ViewModelKoinModule;

import parameters.KoinParameters;

public final class ViewModelDefinitionsA implements Function2 {
    // Selects which Koin definition this instance creates.
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts happen before the switch. Arguments that are not a Z7.a_2 scope and
        // KoinParameters fail with ClassCastException for every index.
        Z7.a_2 scope = (Z7.a_2) obj;
        KoinParameters koinParameters = (KoinParameters) obj2;
        // Indexes 0 to 28 each map to one factory, and all other values, including negatives, fall
        // to the default. For example, index 9 returns createPhoneCodeViewModel's result, while 29
        // and 100 both return createSuccessProfileDeletedViewModel's.
        switch (index) {

            case 0: return ViewModelKoinModule.createProfileViewModel(scope, koinParameters);

            case 1: return ViewModelKoinModule.createHomeRegistrantViewModel(scope, koinParameters);

            case 2: return ViewModelKoinModule.createChatListViewModel(scope, koinParameters);

            case 3: return ViewModelKoinModule.createBookmarksViewModel(scope, koinParameters);

            case 4: return ViewModelKoinModule.createAfterLoginRedirectToViewModel(scope, koinParameters);

            case 5: return ViewModelKoinModule.createCitiesViewModel(scope, koinParameters);

            case 6: return ViewModelKoinModule.createUserRegisterViewModel(scope, koinParameters);

            case 7: return ViewModelKoinModule.createOnBoardingSelfEmployeeResultViewModel(scope, koinParameters);

            case 8: return ViewModelKoinModule.createInterviewViewModel(scope, koinParameters);

            case 9: return ViewModelKoinModule.createPhoneCodeViewModel(scope, koinParameters);

            case 10: return ViewModelKoinModule.createUtilsViewModel(scope, koinParameters);

            case 11: return ViewModelKoinModule.createMySpecViewModel(scope, koinParameters);

            case 12: return ViewModelKoinModule.createMyLocationViewModel(scope, koinParameters);

            // Index 13 calls a numbered factory, createViewModel73, with the same two arguments as
            // the named ones. Its name does not relate to the index.
            case 13: return ViewModelKoinModule.createViewModel73(scope, koinParameters);

            case 14: return ViewModelKoinModule.createMultiSelectionJobViewModel(scope, koinParameters);

            case 15: return ViewModelKoinModule.createMapViewModel(scope, koinParameters);

            case 16: return ViewModelKoinModule.createTalkBankViewModel(scope, koinParameters);

            case 17: return ViewModelKoinModule.createFnsViewModel(scope, koinParameters);

            // Index 18 builds the banks view model itself. BanksViewModelDefinitions is a separate
            // class whose default branch pairs a banks state with a count rather than creating
            // anything.
            case 18: return ViewModelKoinModule.createBanksViewModel(scope, koinParameters);

            case 19: return ViewModelKoinModule.createOpenTelegramViewModel(scope, koinParameters);

            case 20: return ViewModelKoinModule.createJobMapViewModel(scope, koinParameters);

            case 21: return ViewModelKoinModule.createLegalNewDocumentsViewModel(scope, koinParameters);

            case 22: return ViewModelKoinModule.createStartCheckoutViewModel(scope, koinParameters);

            case 23: return ViewModelKoinModule.createCardListViewModel(scope, koinParameters);

            case 24: return ViewModelKoinModule.createAddRequisitesViewModel(scope, koinParameters);

            case 25: return ViewModelKoinModule.createAutoWithdrawSuccessViewModel(scope, koinParameters);

            // Indexes 26 to 28 and the default cover the profile settings and deletion screens.
            // Reordering these cases changes which of them an existing registration creates.
            case 26: return ViewModelKoinModule.createProfileSettingsViewModel(scope, koinParameters);

            case 27: return ViewModelKoinModule.createDeleteProfileViewModel(scope, koinParameters);

            case 28: return ViewModelKoinModule.createConfirmDeleteProfileViewModel(scope, koinParameters);

            default: return ViewModelKoinModule.createSuccessProfileDeletedViewModel(scope, koinParameters);
        }
    }

    /**
     * The index is stored as given, with no range check. An invalid value is only noticed as a
     * silent fall to the default branch.
     */
    public ViewModelDefinitionsA(int i) {
        this.index = i;
    }
}
