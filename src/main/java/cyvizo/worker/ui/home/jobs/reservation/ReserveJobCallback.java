/*
 * Dispatches one single-argument callback to one of fourteen static handlers on
 * ReserveJobFragment, selected by an index fixed at construction. The argument is cast per branch:
 * a String for 0, an Outcome for 1 through 6, a View for 7 through 9, a ReserveDocumentModel for
 * 10 and 11, and a DialogInterface for 12 and above. The handler's return value is passed back
 * unchanged.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.ReserveDocumentModel;
import cyvizo.worker.ui.common.models.Outcome;

public final class ReserveJobCallback implements Function1 {
    /**
     * Index into the switch below; values of 13 or more, and negatives, all reach
     * retryPickJobsOnDialog.
     */
    public final int selector;
    public final ReserveJobFragment fragment;

    public ReserveJobCallback(ReserveJobFragment reserveJobFragment, int i) {
        selector = i;
        fragment = reserveJobFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        ReserveJobFragment reserveJobFragment = fragment;
        // Each cast sits inside its branch, so a mismatched argument type throws
        // ClassCastException only when that branch runs, not at construction.
        switch (i) {
            case 0:
                return ReserveJobFragment.onCheckRequiredDocs(reserveJobFragment, (String) obj);
            case 1:
                return ReserveJobFragment.onReservationOutcome(reserveJobFragment, (Outcome) obj);
            case 2:
                return ReserveJobFragment.onReservationProgressOutcome(reserveJobFragment, (Outcome) obj);
            case 3:
                return ReserveJobFragment.onPopOutcome(reserveJobFragment, (Outcome) obj);
            case 4:
                return ReserveJobFragment.onMultiSelectionOutcome(reserveJobFragment, (Outcome) obj);
            case 5:
                return ReserveJobFragment.refreshProfileOnSuccess(reserveJobFragment, (Outcome) obj);
            case 6:
                return ReserveJobFragment.onSelfEmployedCheckOutcome(reserveJobFragment, (Outcome) obj);
            case 7:
                return ReserveJobFragment.onShowDocumentClick(reserveJobFragment, (View) obj);
            case 8:
                return ReserveJobFragment.openSelfEmployeeStatus(reserveJobFragment, (View) obj);
            case 9:
                return ReserveJobFragment.onCheckReservationAbility(reserveJobFragment, (View) obj);
            case 10:
                return ReserveJobFragment.showDocumentFullScreen(reserveJobFragment, (ReserveDocumentModel) obj);
            case 11:
                return ReserveJobFragment.onJobDocumentPressed(reserveJobFragment, (ReserveDocumentModel) obj);
            case 12:
                return ReserveJobFragment.onReserveConfirmDialog(reserveJobFragment, (DialogInterface) obj);
            // Default branch, which needs a DialogInterface argument like case 12.
            default:
                return ReserveJobFragment.retryPickJobsOnDialog(reserveJobFragment, (DialogInterface) obj);
        }
    }
}
