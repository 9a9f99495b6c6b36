/*
 * Puts twenty-three JobInternalChildFragment handlers behind one Function1 class. Each instance
 * captures the fragment and a kind. Invoke casts its argument to View, Outcome, String, JobModel
 * or Dialog according to that kind, then calls the matching static handler. Click handlers,
 * subscribeToUiCommands results, tooltip setup, configureObserveTab and disallowPermissionMessage
 * all arrive through here.
 */
package cyvizo.worker.ui.home.jobs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;

public final class JobInternalChildCallback implements Function1 {
    public final int kind;
    public final JobInternalChildFragment fragment;

    public JobInternalChildCallback(JobInternalChildFragment jobInternalChildFragment, int kind) {
        this.kind = kind;
        this.fragment = jobInternalChildFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind numbers do not follow the suffix order of the handler names: kind 4 calls
        // onViewCreated$lambda$16, while kind 12 calls onViewCreated$lambda$17. Check the exact
        // case before adding or reusing a kind.
        switch (kind) {
            case 0:
                return JobInternalChildFragment.onViewCreated$lambda$10(fragment, (View) obj);
            case 1:
                return JobInternalChildFragment.onViewCreated$lambda$12(fragment, (View) obj);
            case 2:
                return JobInternalChildFragment.onViewCreated$lambda$13(fragment, (View) obj);
            case 3:
                // The Outcome-typed kinds are 3, 5, 7, 8, 15 and 20; the creator must pass an
                // Outcome for these or the cast fails.
                return JobInternalChildFragment.subscribeToUiCommands$lambda$15(fragment, (Outcome) obj);
            case 4:
                return JobInternalChildFragment.onViewCreated$lambda$16(fragment, (View) obj);
            case 5:
                return JobInternalChildFragment.handleCoordinatorGetDetailsJob$lambda$17(fragment, (Outcome) obj);
            case 6:
                return JobInternalChildFragment.onViewCreated$lambda$19(fragment, (View) obj);
            case 7:
                return JobInternalChildFragment.subscribeToUiCommands$lambda$21(fragment, (Outcome) obj);
            case 8:
                return JobInternalChildFragment.subscribeToUiCommands$lambda$20(fragment, (Outcome) obj);
            case 9:
                return JobInternalChildFragment.onViewCreated$lambda$22(fragment, (View) obj);
            case 10:
                return JobInternalChildFragment.onViewCreated$lambda$23(fragment, (View) obj);
            case 11:
                // Kind 11 is the only one taking a String, and kind 19 the only one taking a
                // JobModel.
                return JobInternalChildFragment.configureObserveTab$lambda$24(fragment, (String) obj);
            case 12:
                return JobInternalChildFragment.onViewCreated$lambda$17(fragment, (View) obj);
            case 13:
                return JobInternalChildFragment.onViewCreated$lambda$14(fragment, (View) obj);
            case 14:
                return JobInternalChildFragment.onViewCreated$lambda$18(fragment, (View) obj);
            case 15:
                return JobInternalChildFragment.handleCoordinatorGetDetailsJob$lambda$18(fragment, (Outcome) obj);
            case 16:
                return JobInternalChildFragment.onViewCreated$lambda$11(fragment, (View) obj);
            case 17:
                return JobInternalChildFragment.configureFileUploadLinkHintTooltips$lambda$8(fragment, (View) obj);
            case 18:
                return JobInternalChildFragment.configureSplitTooltips$lambda$9(fragment, (View) obj);
            case 19:
                return JobInternalChildFragment.subscribeToUiCommands$lambda$26(fragment, (JobModel) obj);
            case 20:
                return JobInternalChildFragment.subscribeToUiCommands$lambda$27(fragment, (Outcome) obj);
            case 21:
                return JobInternalChildFragment.onViewCreated$lambda$20(fragment, (View) obj);
            // Every kind above 21 ends up in disallowPermissionMessage$lambda$28 with a Dialog
            // argument, so this branch also catches unknown kinds.
            default:
                return JobInternalChildFragment.disallowPermissionMessage$lambda$28(fragment, (Dialog) obj);
        }
    }
}
