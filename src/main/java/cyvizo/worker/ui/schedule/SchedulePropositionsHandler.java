/*
 * Forwards one argument to a static method of SchedulePropositionsFragment picked by $id, casting
 * it to a Dialog, JobModel, String or Outcome to suit the chosen target.
 */
package cyvizo.worker.ui.schedule;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;

public final /* synthetic */ class SchedulePropositionsHandler implements Function1 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ SchedulePropositionsFragment fragment;

    public /* synthetic */ SchedulePropositionsHandler(SchedulePropositionsFragment schedulePropositionsFragment, int i) {
        this.$id = i;
        this.fragment = schedulePropositionsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 3 pass the fragment first, while ids 4 and up pass the Outcome first and the
        // fragment second, matching the parameter order of those targets.
        switch (this.$id) {
            case 0:
                return SchedulePropositionsFragment.onDialogDismissed(this.fragment, (Dialog) obj);
            case 1:
                return SchedulePropositionsFragment.onJobClick(this.fragment, (JobModel) obj);
            case 2:
                return SchedulePropositionsFragment.onTextResult(this.fragment, (String) obj);
            case 3:
                return SchedulePropositionsFragment.onJobFavoriteClick(this.fragment, (JobModel) obj);
            case 4:
                return SchedulePropositionsFragment.getFavoritesStateHandler$lambda$5((Outcome) obj, this.fragment);
            case 5:
                return SchedulePropositionsFragment.handleRespondOutcome((Outcome) obj, this.fragment);
            // Reached by 6 and every other unlisted id, each sent to handleLoadOutcome with the
            // argument cast to Outcome.
            default:
                return SchedulePropositionsFragment.handleLoadOutcome((Outcome) obj, this.fragment);
        }
    }
}
