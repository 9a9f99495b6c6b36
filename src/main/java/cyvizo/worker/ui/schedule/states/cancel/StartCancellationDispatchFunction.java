/*
 * Offers eight View-receiving callbacks of StartCancellationFlowFragment through one Function1
 * type, so each button can get an instance with its own index and the shared fragment. invoke
 * casts its argument to View and returns whatever the chosen setupContentButtons helper yields.
 */
package cyvizo.worker.ui.schedule.states.cancel;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StartCancellationDispatchFunction implements Function1 {
    public final StartCancellationFlowFragment fragment;
    public final int index;

    public StartCancellationDispatchFunction(StartCancellationFlowFragment startCancellationFlowFragment, int i) {
        this.index = i;
        this.fragment = startCancellationFlowFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        StartCancellationFlowFragment startCancellationFlowFragment = this.fragment;
        // Cast before the switch, so a non-View argument throws ClassCastException for every
        // index, while a null argument casts without error and reaches the helper.
        View view = (View) obj;
        switch (i) {
            case 0:
                return StartCancellationFlowFragment.setupContentButtons$lambda$14(startCancellationFlowFragment, view);
            case 1:
                return StartCancellationFlowFragment.setupContentButtons$lambda$1(startCancellationFlowFragment, view);
            case 2:
                return StartCancellationFlowFragment.setupContentButtons$lambda$2(startCancellationFlowFragment, view);
            case 3:
                return StartCancellationFlowFragment.setupContentButtons$lambda$3(startCancellationFlowFragment, view);
            case 4:
                return StartCancellationFlowFragment.setupContentButtons$lambda$4(startCancellationFlowFragment, view);
            case 5:
                return StartCancellationFlowFragment.setupContentButtons$lambda$5(startCancellationFlowFragment, view);
            case 6:
                return StartCancellationFlowFragment.setupContentButtons$lambda$6(startCancellationFlowFragment, view);
            // Index 7 and any value outside 0 to 6 end up here.
            default:
                return StartCancellationFlowFragment.setupContentButtons$lambda$7(startCancellationFlowFragment, view);
        }
    }
}
