/*
 * Sends a single argument, by kind, to one of five static handlers spread over the home map and
 * list screens and a view-model step, without holding any target object. Kind 1 passes an orbit
 * IntentContext to HomeMapSubViewModel$resetRadius$1. The other kinds take a JobModel, a Dialog or
 * a DialogInterface.
 */
package cyvizo.worker.ui.home.map.child;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;

public final class HomeMapMiscFunction implements Function1 {
    /**
     * Any value other than 0 to 3 falls through to the map fragment's dialog handler.
     */
    public final int kind;

    public HomeMapMiscFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomeMapSubFragment$clusterTapped$2$2.onJob((JobModel) obj);
            case 1:
                return HomeMapSubViewModel$resetRadius$1.apply((org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
            case 2:
                return HomeListSubFragment.onDialogEvent((Dialog) obj);
            case 3:
                return HomeListSubFragment.onDialogInterfaceEvent((DialogInterface) obj);
            default:
                return HomeMapSubFragment.onDialogEvent((Dialog) obj);
        }
    }
}
