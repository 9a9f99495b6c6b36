/*
 * Turns a click into a call on one of two static StartCancellationFlowFragment helpers, passing
 * the bound fragment and the clicked view.
 */
package cyvizo.worker.ui.schedule.states.cancel;

import android.view.View;

public final class StartCancellationClickListener implements View.OnClickListener {
    public final StartCancellationFlowFragment fragment;
    public final int index;

    public StartCancellationClickListener(StartCancellationFlowFragment startCancellationFlowFragment, int i) {
        this.index = i;
        this.fragment = startCancellationFlowFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        StartCancellationFlowFragment startCancellationFlowFragment = this.fragment;
        switch (i) {
            case 0:
                StartCancellationFlowFragment.onViewCreated$lambda$9(startCancellationFlowFragment, view);
                break;
            // Only index 0 is matched explicitly; every other value, negatives included, runs this
            // second helper.
            default:
                StartCancellationFlowFragment.onViewCreated$lambda$7(startCancellationFlowFragment, view);
                break;
        }
    }
}
