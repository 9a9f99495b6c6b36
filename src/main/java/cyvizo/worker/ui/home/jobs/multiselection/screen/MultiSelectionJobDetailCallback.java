/*
 * Exposes three MultiSelectionJobDetailFragment handlers as Function1 values, selected by the
 * constructor's kind: one takes a clicked View and two take Outcome results from
 * subscribeToUiCommands.
 */
package cyvizo.worker.ui.home.jobs.multiselection.screen;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class MultiSelectionJobDetailCallback implements Function1 {
    public final int kind;
    public final MultiSelectionJobDetailFragment fragment;

    public MultiSelectionJobDetailCallback(MultiSelectionJobDetailFragment multiSelectionJobDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = multiSelectionJobDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 goes to subscribeToUiCommands$lambda$6, so kind 1 and the
        // default both expect an Outcome.
        switch (kind) {
            case 0:
                return MultiSelectionJobDetailFragment.onViewCreated$lambda$8(fragment, (View) obj);
            case 1:
                return MultiSelectionJobDetailFragment.subscribeToUiCommands$lambda$9(fragment, (Outcome) obj);
            default:
                return MultiSelectionJobDetailFragment.subscribeToUiCommands$lambda$6(fragment, (Outcome) obj);
        }
    }
}
