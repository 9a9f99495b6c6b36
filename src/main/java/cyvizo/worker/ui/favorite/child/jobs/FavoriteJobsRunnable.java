/*
 * Packages one of three two-argument calls as a Runnable so it can be executed later. Kind 0
 * passes a bookmarks Outcome to the favorite jobs fragment, and kind 1 moves the HomeActivity map
 * camera to a LatLng. Any other kind passes an Outcome to SchedulePropositionsFragment.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import cyvizo.worker.clustering.core.LatLng;
import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.home.HomeActivity;
import cyvizo.worker.ui.schedule.SchedulePropositionsFragment;

public final /* synthetic */ class FavoriteJobsRunnable implements Runnable {
    public final /* synthetic */ int kind;
    /**
     * target and argument are stored untyped and cast only in run. For kind 0 and the default, the
     * Outcome is target and the fragment is argument, while kind 1 puts the activity in target and
     * the LatLng in argument.
     */
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ FavoriteJobsRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FavoriteJobsChildFragment.handleBookmarksOutcome((Outcome) this.target, (FavoriteJobsChildFragment) this.argument);
                return;
            case 1:
                HomeActivity.moveMapCamera((HomeActivity) this.target, (LatLng) this.argument);
                return;
            default:
                SchedulePropositionsFragment.handlePropositionsOutcome((Outcome) this.target, (SchedulePropositionsFragment) this.argument);
                return;
        }
    }
}
