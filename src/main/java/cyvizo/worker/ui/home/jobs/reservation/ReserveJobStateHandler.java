package cyvizo.worker.ui.home.jobs.reservation;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.ReserveDocumentModel;
import cyvizo.worker.ui.schedule.states.ShowScreenViewState;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Shared target slot. Selector 0 needs a ReserveDocumentModel target and an IntentContext argument. Any
 * other selector needs a JobWasSuccessReservedFragment target and a ShowScreenViewState argument.
 * A mismatched pair throws at the cast.
 */
public final class ReserveJobStateHandler implements Function1 {
    public final int selector;
    public final Object target;

    public ReserveJobStateHandler(Object obj, int i) {
        selector = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        Object obj2 = target;
        switch (i) {
            case 0:
                return ReserveJobViewModel$jobDocPressed$1.toggleJobDoc((ReserveDocumentModel) obj2, (IntentContext) obj);
            default:
                return JobWasSuccessReservedFragment.onShowScreenState((JobWasSuccessReservedFragment) obj2, (ShowScreenViewState) obj);
        }
    }
}
