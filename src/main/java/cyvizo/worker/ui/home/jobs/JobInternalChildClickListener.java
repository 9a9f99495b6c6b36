/*
 * Implements View.OnClickListener for JobInternalChildFragment. It forwards the fragment and the
 * clicked view to one of three static handlers, for documents text, job details list data or
 * payment list data, picked by kind.
 */
package cyvizo.worker.ui.home.jobs;

import android.view.View;

public final class JobInternalChildClickListener implements View.OnClickListener {
    public final int kind;
    public final JobInternalChildFragment fragment;

    public JobInternalChildClickListener(JobInternalChildFragment jobInternalChildFragment, int kind) {
        this.kind = kind;
        this.fragment = jobInternalChildFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // onClick returns nothing, so each branch returns explicitly after its call; without that
        // return, kind 0 would fall through into the kind 1 handler.
        switch (kind) {
            case 0:
                JobInternalChildFragment.updateDocumentsText$lambda$34$lambda$33(fragment, view);
                return;
            case 1:
                JobInternalChildFragment.updateJobDetailsListData$lambda$41$lambda$40(fragment, view);
                return;
            default:
                JobInternalChildFragment.updatePaymentListData$lambda$38$lambda$37(fragment, view);
                return;
        }
    }
}
