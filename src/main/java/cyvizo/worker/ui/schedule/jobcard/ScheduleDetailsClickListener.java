/*
 * Serves as the click listener for three ScheduleDetailsFragment actions. Each instance is fixed
 * by $id to call one static method with the fragment and the clicked view, and returns nothing.
 */
package cyvizo.worker.ui.schedule.jobcard;

import android.view.View;

public final /* synthetic */ class ScheduleDetailsClickListener implements View.OnClickListener {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleDetailsFragment fragment;

    public /* synthetic */ ScheduleDetailsClickListener(ScheduleDetailsFragment scheduleDetailsFragment, int i) {
        this.$id = i;
        this.fragment = scheduleDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ScheduleDetailsFragment.initExpandDetailsButton$lambda$12(this.fragment, view);
                return;
            case 1:
                ScheduleDetailsFragment.onPhoneClick(this.fragment, view);
                return;
            // Ids other than 0 and 1, including 2, go to onChatClick.
            default:
                ScheduleDetailsFragment.onChatClick(this.fragment, view);
                return;
        }
    }
}
