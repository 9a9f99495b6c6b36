/*
 * Adapts eleven HomeListSubFragment handlers and one placemark handler to Kotlin Function1, so
 * each can be passed where a one-argument callback is expected. The kind given at construction
 * picks the handler. invoke casts the argument to the type that handler takes and returns the
 * handler's result. target is cast to HomeListSubFragment for kinds 0 to 10 and to
 * PlacemarkMapObject for any other kind.
 */
package cyvizo.worker.ui.home.map.child;

import android.app.Dialog;
import android.content.DialogInterface;

import com.yandex.mapkit.map.PlacemarkMapObject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.common.models.Outcome;

public final class HomeListActionFunction implements Function1 {
    /**
     * Any value outside 0 to 10 reaches the default branch, so such a kind must be paired with a
     * PlacemarkMapObject target.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind.
     */
    public final Object target;

    public HomeListActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each cast throws ClassCastException if the argument or target does not match the
                // type this kind expects.
                return HomeListSubFragment.onDialogInterface((HomeListSubFragment) this.target, (DialogInterface) obj);
            case 1:
                return HomeListSubFragment.onJobModel((HomeListSubFragment) this.target, (JobModel) obj);
            case 2:
                return HomeListSubFragment.onText((HomeListSubFragment) this.target, (String) obj);
            case 3:
                return HomeListSubFragment.onJobModelSelected((HomeListSubFragment) this.target, (JobModel) obj);
            case 4:
                return HomeListSubFragment.onFlag((HomeListSubFragment) this.target, (Boolean) obj);
            case 5:
                return HomeListSubFragment.onOutcome((HomeListSubFragment) this.target, (Outcome) obj);
            case 6:
                return HomeListSubFragment.onOutcomeUpdate((HomeListSubFragment) this.target, (Outcome) obj);
            case 7:
                return HomeListSubFragment.onOutcomeChanged((HomeListSubFragment) this.target, (Outcome) obj);
            case 8:
                return HomeListSubFragment.onOutcomeReceived((HomeListSubFragment) this.target, (Outcome) obj);
            case 9:
                return HomeListSubFragment.onPair((HomeListSubFragment) this.target, (Pair) obj);
            case 10:
                return HomeListSubFragment.onDialog((HomeListSubFragment) this.target, (Dialog) obj);
            default:
                // Here the placemark captured at construction is passed together with the JobModel
                // argument.
                return HomeMapSubFragment$clusterTapped$2$2.onJobForPlacemark((PlacemarkMapObject) this.target, (JobModel) obj);
        }
    }
}
