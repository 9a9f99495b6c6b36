/*
 * Forwards a view click to one of two static handlers on ReserveRegularJobFragment, passing the
 * fragment and the clicked view; the selector given at construction chooses which.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.view.View;

public final class ReserveRegularJobClickListener implements View.OnClickListener {
    public final int selector;
    public final ReserveRegularJobFragment fragment;

    public ReserveRegularJobClickListener(ReserveRegularJobFragment reserveRegularJobFragment, int i) {
        selector = i;
        fragment = reserveRegularJobFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = selector;
        ReserveRegularJobFragment reserveRegularJobFragment = fragment;
        switch (i) {
            case 0:
                ReserveRegularJobFragment.onOpenClick(reserveRegularJobFragment, view);
                return;
            // Any selector but 0 goes to onCloseClick, including negatives.
            default:
                ReserveRegularJobFragment.onCloseClick(reserveRegularJobFragment, view);
                return;
        }
    }
}
