/*
 * Maps a single-argument callback onto one of five static handlers of ReserveRegularJobFragment by
 * the selector fixed at construction, returning whatever the handler returns.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class ReserveRegularJobCallback implements Function1 {
    public final int selector;
    public final ReserveRegularJobFragment fragment;

    public ReserveRegularJobCallback(ReserveRegularJobFragment reserveRegularJobFragment, int i) {
        selector = i;
        fragment = reserveRegularJobFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        ReserveRegularJobFragment reserveRegularJobFragment = fragment;
        // Each branch casts its own argument: a View for 0 and 3, a String for 1, an Outcome for
        // 2, and a DialogInterface for 4 and any other value. A mismatch throws ClassCastException
        // in that branch.
        switch (i) {
            case 0:
                return ReserveRegularJobFragment.onReserveClick(reserveRegularJobFragment, (View) obj);
            case 1:
                return ReserveRegularJobFragment.onRequiredDocsResult(reserveRegularJobFragment, (String) obj);
            case 2:
                return ReserveRegularJobFragment.onReservationOutcome(reserveRegularJobFragment, (Outcome) obj);
            case 3:
                return ReserveRegularJobFragment.onShowDocumentsClick(reserveRegularJobFragment, (View) obj);
            default:
                return ReserveRegularJobFragment.onConfirmDialog(reserveRegularJobFragment, (DialogInterface) obj);
        }
    }
}
