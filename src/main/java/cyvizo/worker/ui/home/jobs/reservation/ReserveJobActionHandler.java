package cyvizo.worker.ui.home.jobs.reservation;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Reducer dispatch for the view model. Each selector maps to one reducer, which receives the IntentContext
 * argument as its context.
 */
public final class ReserveJobActionHandler implements Function1 {
    public final int selector;
    public final ReserveJobViewModel viewModel;

    public ReserveJobActionHandler(ReserveJobViewModel reserveJobViewModel, int i) {
        selector = i;
        viewModel = reserveJobViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        ReserveJobViewModel reserveJobViewModel = viewModel;
        // This cast happens before the switch, so every selector needs an IntentContext. Selectors 3 and 4
        // are both initAction reducers, and any value from 5 up reduces availability.
        IntentContext context = (IntentContext) obj;
        switch (i) {
            case 0:
                return ReserveJobViewModel$checkAddSnils$1.reduceAddSnils(reserveJobViewModel, context);
            case 1:
                return ReserveJobViewModel$checkRequiredDocsCount$1.reduceRequiredDocs(reserveJobViewModel, context);
            case 2:
                return ReserveJobViewModel$checkSelfEmployed$1.reduceSelfEmployment(reserveJobViewModel, context);
            case 3:
                return ReserveJobViewModel$initAction$1.reduceInitialState(reserveJobViewModel, context);
            case 4:
                return ReserveJobViewModel$initAction$1.reduceReservationAvailability(reserveJobViewModel, context);
            default:
                return ReserveJobViewModel$uiAction$3.reduceAvailability(reserveJobViewModel, context);
        }
    }
}
