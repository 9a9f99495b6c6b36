/*
 * Function2 whose stored index picks one of four fixed calls. For indexes 0 to 2, invoke casts its
 * arguments to a scope and KoinParameters and builds a view model. Any other index treats the
 * arguments as a BanksAvailableState and an Integer and returns their pairing from BanksViewModel.
 */
package di.koin.definitions;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.di.ViewModelKoinModule;
import cyvizo.worker.ui.profile.payments.BanksViewModel;
import cyvizo.worker.ui.profile.payments.models.BanksAvailableState;

import parameters.KoinParameters;

public final class BanksViewModelDefinitions implements Function2 {
    // Selects which function this instance runs.
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {

            case 0: return ViewModelKoinModule.createViewModel120((Z7.a_2) obj, (KoinParameters) obj2);

            case 1: return ViewModelKoinModule.createScheduleViewModel((Z7.a_2) obj, (KoinParameters) obj2);

            case 2: return ViewModelKoinModule.createSchedulePropositionsViewModel((Z7.a_2) obj, (KoinParameters) obj2);

            // Every index other than 0, 1 or 2 reaches this branch. Calling such an instance with
            // a scope and parameters therefore fails these casts with ClassCastException.
            default: return BanksViewModel.pairBanksStateWithCount(
                    (BanksAvailableState) obj,
                    (Integer) obj2);
        }
    }

    public BanksViewModelDefinitions(int i) {
        this.index = i;
    }
}
