/*
 * Provides one OnClickListener class for two screens. Kinds 0 and 1 handle clicks in a
 * MultiSelectionJobsAdapter item, passing the Context, adapter, JobDateTimeModel and item binding.
 * Every other kind handles an elapsed-timer click in ScheduleDetailsFragment. The four slots are
 * untyped, so the creator must fill them in the order the chosen handler's casts expect.
 */
package cyvizo.worker.ui.home.jobs.multiselection.screen;

import android.content.Context;
import android.view.View;

import cyvizo.worker.databinding.ItemMultiSelectionJobBinding;
import cyvizo.worker.domain.models.job.JobDateTimeModel;
import cyvizo.worker.domain.models.schedule.ScheduleModel;
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper;
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment;
import cyvizo.worker.ui.view.schedule.ViewTimerElapsed;

public final class MultiSelectionJobClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this is the Context; for other kinds it is a
     * ViewTimerElapsed.ViewElapsedType.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiSelectionJobClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // A slot of the wrong type for the chosen kind shows up only on click, as a
        // ClassCastException, not at construction.
        switch (kind) {
            case 0:
                MultiSelectionJobsAdapter.onBindViewHolder$lambda$3$lambda$0((Context) first, (MultiSelectionJobsAdapter) second, (JobDateTimeModel) third, (ItemMultiSelectionJobBinding) fourth, view);
                return;
            case 1:
                MultiSelectionJobsAdapter.onBindViewHolder$lambda$3$lambda$1((Context) first, (MultiSelectionJobsAdapter) second, (JobDateTimeModel) third, (ItemMultiSelectionJobBinding) fourth, view);
                return;
            default:
                // For example, built with (elapsedType, viewType, scheduleFragment, scheduleModel,
                // 2), a click casts the slots in that order and calls onElapsedTimerClicked with
                // the clicked view appended.
                ScheduleDetailsFragment.onElapsedTimerClicked((ViewTimerElapsed.ViewElapsedType) first, (JobCardLogicHelper.ViewTypes) second, (ScheduleDetailsFragment) third, (ScheduleModel) fourth, view);
                return;
        }
    }
}
