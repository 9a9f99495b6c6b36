/*
 * Gives FavoriteJobsChildFragment two one-argument callbacks. Kind 0 handles a pressed JobModel,
 * and any other kind handles an Outcome of a bookmark change.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;

public final /* synthetic */ class FavoriteJobsFragmentFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteJobsChildFragment fragment;

    public /* synthetic */ FavoriteJobsFragmentFunction1(FavoriteJobsChildFragment favoriteJobsChildFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteJobsChildFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteJobsChildFragment.onJobPressed(this.fragment, (JobModel) p1);
            default:
                // The argument order is swapped relative to case 0, with the Outcome first and the
                // fragment second, matching the static handler's signature.
                return FavoriteJobsChildFragment.onBookmarksChanged((Outcome) p1, this.fragment);
        }
    }
}
