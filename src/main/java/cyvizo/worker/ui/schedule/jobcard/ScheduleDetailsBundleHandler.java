/*
 * Implements Kotlin's two-argument function type for ScheduleDetailsFragment: it takes a String
 * and a Bundle and passes both, with the fragment, to one of two static methods chosen by $id.
 */
package cyvizo.worker.ui.schedule.jobcard;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScheduleDetailsBundleHandler implements Function2 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleDetailsFragment fragment;

    public /* synthetic */ ScheduleDetailsBundleHandler(ScheduleDetailsFragment scheduleDetailsFragment, int i) {
        this.$id = i;
        this.fragment = scheduleDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches apply the same casts, so only $id, not the argument types, decides which
        // method receives the pair.
        switch (this.$id) {
            case 0:
                return ScheduleDetailsFragment.initFragmentResults$lambda$9(this.fragment, (String) obj, (Bundle) obj2);
            default:
                return ScheduleDetailsFragment.onDialogResult(this.fragment, (String) obj, (Bundle) obj2);
        }
    }
}
