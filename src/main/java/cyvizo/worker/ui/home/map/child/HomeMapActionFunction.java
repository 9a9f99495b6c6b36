/*
 * Exposes fourteen HomeMapSubFragment handlers through one Kotlin Function1 class, chosen by an
 * integer kind fixed at construction. invoke casts its single argument to the type the chosen
 * handler takes, such as Dialog, JobModel, Outcome, Location, View, Boolean, Pair or
 * LocationModel. The stored fragment is always passed first, and invoke returns the handler's
 * result. HomeMapSuccessCallback wraps instances of this class so that success results reach the
 * same dispatch.
 */
package cyvizo.worker.ui.home.map.child;

import android.app.Dialog;
import android.location.Location;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.home.map.models.LocationModel;

public final class HomeMapActionFunction implements Function1 {
    /**
     * Values 0 to 12 pick a named case, and any other value, negatives included, runs
     * onLocationModel.
     */
    public final int kind;
    public final HomeMapSubFragment fragment;

    public HomeMapActionFunction(HomeMapSubFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's runtime type must match the kind: for example, kind 6 given a View throws
        // ClassCastException at the Location cast.
        switch (this.kind) {
            case 0:
                return HomeMapSubFragment.onDialog(this.fragment, (Dialog) obj);
            case 1:
                return HomeMapSubFragment.onJobModel(this.fragment, (JobModel) obj);
            case 2:
                return HomeMapSubFragment.onText(this.fragment, (String) obj);
            case 3:
                return HomeMapSubFragment.onJobModelSelected(this.fragment, (JobModel) obj);
            case 4:
                return HomeMapSubFragment.onOutcome(this.fragment, (Outcome) obj);
            case 5:
                return HomeMapSubFragment.onOutcomeUpdate(this.fragment, (Outcome) obj);
            case 6:
                return HomeMapSubFragment.onLocation(this.fragment, (Location) obj);
            case 7:
                // Kinds 7 and 12 both accept a View, as kinds 8 and 10 both accept a Boolean, so
                // swapping them passes the cast and calls the other handler.
                return HomeMapSubFragment.onViewClick(this.fragment, (View) obj);
            case 8:
                return HomeMapSubFragment.onFlag(this.fragment, (Boolean) obj);
            case 9:
                return HomeMapSubFragment.onOutcomeChanged(this.fragment, (Outcome) obj);
            case 10:
                return HomeMapSubFragment.onFlagChanged(this.fragment, (Boolean) obj);
            case 11:
                return HomeMapSubFragment.onPair(this.fragment, (Pair) obj);
            case 12:
                return HomeMapSubFragment.onViewTap(this.fragment, (View) obj);
            default:
                return HomeMapSubFragment.onLocationModel(this.fragment, (LocationModel) obj);
        }
    }
}
