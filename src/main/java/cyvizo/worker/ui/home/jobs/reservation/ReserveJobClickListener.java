/*
 * Turns a view click into a call to one of four static handlers on ReserveJobFragment, chosen by
 * the selector given at construction, passing the fragment and the clicked view.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.view.View;

public final class ReserveJobClickListener implements View.OnClickListener {
    public final int selector;
    public final ReserveJobFragment fragment;

    public ReserveJobClickListener(ReserveJobFragment reserveJobFragment, int i) {
        selector = i;
        fragment = reserveJobFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = selector;
        ReserveJobFragment reserveJobFragment = fragment;
        switch (i) {
            case 0:
                ReserveJobFragment.closeFragmentOnClick(reserveJobFragment, view);
                return;
            case 1:
                ReserveJobFragment.openSnilsDocuments(reserveJobFragment, view);
                return;
            case 2:
                ReserveJobFragment.closeOnClick(reserveJobFragment, view);
                return;
            // Every selector other than 0, 1 and 2, negatives included, ends here at
            // expandDetailsOnClick.
            default:
                ReserveJobFragment.expandDetailsOnClick(reserveJobFragment, view);
                return;
        }
    }
}
