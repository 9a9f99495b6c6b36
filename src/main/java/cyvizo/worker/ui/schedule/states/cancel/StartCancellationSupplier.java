/*
 * Supplies on demand the value one of two fragment helpers computes from the bound
 * StartCancellationFlowFragment, picking between them by the index chosen at construction.
 */
package cyvizo.worker.ui.schedule.states.cancel;

import kotlin.jvm.functions.Function0;

public final class StartCancellationSupplier implements Function0 {
    public final StartCancellationFlowFragment fragment;
    public final int index;

    public StartCancellationSupplier(StartCancellationFlowFragment startCancellationFlowFragment, int i) {
        this.index = i;
        this.fragment = startCancellationFlowFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        StartCancellationFlowFragment startCancellationFlowFragment = this.fragment;
        switch (i) {
            case 0:
                return StartCancellationFlowFragment.viewModelStoreOwnerProducer$lambda$10(startCancellationFlowFragment);
            // Every index but 0, negatives included, returns the viewModel delegate helper's
            // value.
            default:
                return StartCancellationFlowFragment.viewModel$delegate$lambda$10(startCancellationFlowFragment);
        }
    }
}
