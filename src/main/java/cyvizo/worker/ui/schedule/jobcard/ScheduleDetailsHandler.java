/*
 * Collects sixteen ScheduleDetailsFragment callbacks behind one Function1 implementation. The
 * fragment and $id are fixed when an instance is built, and invoke casts its one argument to the
 * type the chosen static method takes, then returns that method's result. Arguments range over
 * views, Outcome values, screen and details states, side effects, geolocation variants, job models
 * and Animator objects.
 */
package cyvizo.worker.ui.schedule.jobcard;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsSideEffect;
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsState;
import cyvizo.worker.ui.schedule.states.ShowScreenViewState;
import cyvizo.worker.ui.view.schedule.states.ViewBlockEnableGeoLocation;

public final /* synthetic */ class ScheduleDetailsHandler implements Function1 {
    /**
     * Chooses the branch: 0 to 14 are explicit, and every other value, 15 included, reaches
     * onCollapseAnimationEnd.
     */
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleDetailsFragment fragment;

    public /* synthetic */ ScheduleDetailsHandler(ScheduleDetailsFragment scheduleDetailsFragment, int i) {
        this.$id = i;
        this.fragment = scheduleDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Outcome is expected for ids 3, 6 and 10, View for 0, 1, 2, 4 and 5, and Animator for 13
        // and above; a mismatched argument throws ClassCastException at the cast.
        switch (this.$id) {
            case 0:
                return ScheduleDetailsFragment.onBackButtonClick(this.fragment, (View) obj);
            case 1:
                return ScheduleDetailsFragment.onShareButtonClick(this.fragment, (View) obj);
            case 2:
                return ScheduleDetailsFragment.onRouteButtonClick(this.fragment, (View) obj);
            case 3:
                return ScheduleDetailsFragment.handleCancelJobOutcome(this.fragment, (Outcome) obj);
            case 4:
                return ScheduleDetailsFragment.onCancelButtonClick(this.fragment, (View) obj);
            case 5:
                return ScheduleDetailsFragment.onSupportButtonClick(this.fragment, (View) obj);
            case 6:
                return ScheduleDetailsFragment.handleConfirmOutcome(this.fragment, (Outcome) obj);
            case 7:
                return ScheduleDetailsFragment.handleShowScreenState(this.fragment, (ShowScreenViewState) obj);
            case 8:
                return ScheduleDetailsFragment.handleDetailsState(this.fragment, (ScheduleDetailsState) obj);
            case 9:
                return ScheduleDetailsFragment.handleSideEffect(this.fragment, (ScheduleDetailsSideEffect) obj);
            case 10:
                return ScheduleDetailsFragment.handleCheckInOutcome(this.fragment, (Outcome) obj);
            case 11:
                return ScheduleDetailsFragment.onGeoDisabled(this.fragment, (ViewBlockEnableGeoLocation.GeoDisabledVariants) obj);
            case 12:
                return ScheduleDetailsFragment.onJobUpdated(this.fragment, (JobModel) obj);
            // Ids 13, 14 and the default all take an Animator but reach three different methods.
            case 13:
                return ScheduleDetailsFragment.setDocumentsAnimator$lambda$3(this.fragment, (Animator) obj);
            case 14:
                return ScheduleDetailsFragment.onExpandAnimationEnd(this.fragment, (Animator) obj);
            default:
                return ScheduleDetailsFragment.onCollapseAnimationEnd(this.fragment, (Animator) obj);
        }
    }
}
