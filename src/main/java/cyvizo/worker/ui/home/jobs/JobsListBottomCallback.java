/*
 * Turns JobsListBottomFragment handlers into Function1 instances. Kind 0 takes a clicked View,
 * while kinds 1 to 3 and the default route an Outcome to setupFavoriteHandler or to one of the
 * onViewCreated result handlers.
 */
package cyvizo.worker.ui.home.jobs;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class JobsListBottomCallback implements Function1 {
    public final int kind;
    public final JobsListBottomFragment fragment;

    public JobsListBottomCallback(JobsListBottomFragment jobsListBottomFragment, int kind) {
        this.kind = kind;
        this.fragment = jobsListBottomFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 2 maps to onViewCreated$lambda$53 and kind 3 to onViewCreated$lambda$49, so suffix
        // order and kind order differ; any kind of 4 or more calls onViewCreated$lambda$50.
        switch (kind) {
            case 0:
                return JobsListBottomFragment.onViewCreated$lambda$34(fragment, (View) obj);
            case 1:
                return JobsListBottomFragment.setupFavoriteHandler$lambda$45(fragment, (Outcome) obj);
            case 2:
                return JobsListBottomFragment.onViewCreated$lambda$53(fragment, (Outcome) obj);
            case 3:
                return JobsListBottomFragment.onViewCreated$lambda$49(fragment, (Outcome) obj);
            default:
                return JobsListBottomFragment.onViewCreated$lambda$50(fragment, (Outcome) obj);
        }
    }
}
