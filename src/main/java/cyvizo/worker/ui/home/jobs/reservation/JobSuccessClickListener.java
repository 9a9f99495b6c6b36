/*
 * Routes a click to one of three static handlers of JobWasSuccessReservedFragment, each given the
 * captured job, the fragment and the clicked view. The kind chosen at construction picks the
 * handler.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.view.View;

import cyvizo.worker.domain.models.job.JobModel;

public final class JobSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final JobModel job;
    public final JobWasSuccessReservedFragment fragment;

    public JobSuccessClickListener(JobModel jobModel, JobWasSuccessReservedFragment jobWasSuccessReservedFragment, int i) {
        kind = i;
        job = jobModel;
        fragment = jobWasSuccessReservedFragment;
    }

    /**
     * Same as the three-argument constructor with kind 0, so a listener built this way always
     * calls onOpenScheduleClick.
     */
    public JobSuccessClickListener(JobWasSuccessReservedFragment jobWasSuccessReservedFragment, JobModel jobModel) {
        kind = 0;
        fragment = jobWasSuccessReservedFragment;
        job = jobModel;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        JobWasSuccessReservedFragment jobWasSuccessReservedFragment = fragment;
        JobModel jobModel = job;
        switch (i) {
            case 0:
                JobWasSuccessReservedFragment.onOpenScheduleClick(jobModel, jobWasSuccessReservedFragment, view);
                return;
            case 1:
                JobWasSuccessReservedFragment.onCallCoordinatorClick(jobModel, jobWasSuccessReservedFragment, view);
                return;
            // Kinds other than 0 and 1, negative ones included, reach navigateByDateCount.
            default:
                JobWasSuccessReservedFragment.navigateByDateCount(jobModel, jobWasSuccessReservedFragment, view);
                return;
        }
    }
}
