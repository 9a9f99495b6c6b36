/*
 * Watches a schedule lookup and opens the schedule details screen when the lookup succeeds.
 */
package cyvizo.worker.ui.home

import androidx.lifecycle.Observer
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment

class ScheduleByIdObserver(private val activity: HomeActivity) : Observer<Outcome<ScheduleModel>> {

    override fun onChanged(outcome: Outcome<ScheduleModel>) {
        // Unsubscribes on the first non-progress outcome, so the observer acts once per request
        // and a later emission cannot push the screen again.
        if (outcome !is Outcome.Progress) {
            activity.scheduleViewModel.scheduleLiveData.removeObserver(this)
        }

        // Only a success pushes a ScheduleDetailsFragment built from the loaded schedule; a
        // failure just ends the observation.
        if (outcome is Outcome.Success) {
            activity.fragNavController
                    ?.pushFragment(ScheduleDetailsFragment().apply { arguments = ScheduleDetailsFragment.getArgs(outcome.data) })
        }
    }
}
