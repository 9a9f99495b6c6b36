/*
 * Creates one of thirty view models through a single Function2 class, in the same shape as
 * ViewModelDefinitionsA but with a different set of factories. The index passed to the constructor
 * chooses which ViewModelKoinModule factory invoke calls. The scope and parameters are cast once
 * and handed over unchanged, and the factory's result is returned directly.
 */
package di.koin.definitions;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.di.ViewModelKoinModule;

import parameters.KoinParameters;

public final class ViewModelDefinitionsB implements Function2 {
    // Selects which Koin definition this instance creates.
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the switch. Wrong argument types fail with ClassCastException
        // regardless of the index.
        Z7.a_2 scope = (Z7.a_2) obj;
        KoinParameters koinParameters = (KoinParameters) obj2;
        // Indexes 0 to 28 map one to one onto factories, and any other value, negatives included,
        // takes the default. For example, index 10 returns createHomeViewModel's result, while 29
        // and -5 both return createReserveJobViewModel's.
        switch (index) {

            case 0: return ViewModelKoinModule.createDocTemplateViewModel(scope, koinParameters);

            // Index 1 calls createReserveViewModel, which is a different factory from
            // createReserveJobViewModel in the default branch.
            case 1: return ViewModelKoinModule.createReserveViewModel(scope, koinParameters);

            case 2: return ViewModelKoinModule.createConfirmPhotoViewModel(scope, koinParameters);

            case 3: return ViewModelKoinModule.createJobInternalChildViewModel(scope, koinParameters);

            case 4: return ViewModelKoinModule.createOnBoardingViewModel(scope, koinParameters);

            case 5: return ViewModelKoinModule.createSearchSpecOnBoardingViewModel(scope, koinParameters);

            case 6: return ViewModelKoinModule.createSpecOnBoardingSearchViewModel(scope, koinParameters);

            // Indexes 7 and 11 call numbered factories, createViewModel97 and createViewModel101.
            // Those numbers do not match the indexes.
            case 7: return ViewModelKoinModule.createViewModel97(scope, koinParameters);

            case 8: return ViewModelKoinModule.createTransferListViewModel(scope, koinParameters);

            case 9: return ViewModelKoinModule.createAutoWithdrawViewModel(scope, koinParameters);

            // Index 10 builds the home view model. The home map sub view model is separate at
            // index 27, and the home registrant view model lives in ViewModelDefinitionsA.
            case 10: return ViewModelKoinModule.createHomeViewModel(scope, koinParameters);

            case 11: return ViewModelKoinModule.createViewModel101(scope, koinParameters);

            case 12: return ViewModelKoinModule.createDocumentsViewModel(scope, koinParameters);

            case 13: return ViewModelKoinModule.createSendJobReviewViewModel(scope, koinParameters);

            case 14: return ViewModelKoinModule.createReferralViewModel(scope, koinParameters);

            case 15: return ViewModelKoinModule.createNewFilterViewModel(scope, koinParameters);

            case 16: return ViewModelKoinModule.createFavoriteFiltersViewModel(scope, koinParameters);

            case 17: return ViewModelKoinModule.createAboutAppViewModel(scope, koinParameters);

            case 18: return ViewModelKoinModule.createPdfDocumentViewModel(scope, koinParameters);

            case 19: return ViewModelKoinModule.createSelectServerTypeViewModel(scope, koinParameters);

            case 20: return ViewModelKoinModule.createFilterSpecListViewModel(scope, koinParameters);

            case 21: return ViewModelKoinModule.createSpecFastFilterViewModel(scope, koinParameters);

            case 22: return ViewModelKoinModule.createBrandFastFilterViewModel(scope, koinParameters);

            case 23: return ViewModelKoinModule.createDocumentsListViewModel(scope, koinParameters);

            case 24: return ViewModelKoinModule.createDurationFastFilterViewModel(scope, koinParameters);

            case 25: return ViewModelKoinModule.createCitizenshipViewModel(scope, koinParameters);

            case 26: return ViewModelKoinModule.createSelectCitizenshipViewModel(scope, koinParameters);

            case 27: return ViewModelKoinModule.createHomeMapSubViewModel(scope, koinParameters);

            case 28: return ViewModelKoinModule.createFilterBrandListViewModel(scope, koinParameters);

            default: return ViewModelKoinModule.createReserveJobViewModel(scope, koinParameters);
        }
    }

    /**
     * The index is kept without validation. Renumbering cases or passing an out-of-range index
     * changes the created view model without any error.
     */
    public ViewModelDefinitionsB(int i) {
        this.index = i;
    }
}
