/*
 * Forwards one argument to ScheduleRootFragment through either of two static methods, picked by
 * $id: 0 passes a String, and any other id passes a Fragment.
 */
package cyvizo.worker.ui.schedule;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ScheduleRootHandler implements Function1 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleRootFragment fragment;

    public /* synthetic */ ScheduleRootHandler(ScheduleRootFragment scheduleRootFragment, int i) {
        this.$id = i;
        this.fragment = scheduleRootFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only the exact value 0 takes the String branch; a Fragment argument given with id 0
        // fails the String cast.
        switch (this.$id) {
            case 0:
                return ScheduleRootFragment.navigateToRegularDestinationListener$lambda$5(this.fragment, (String) obj);
            default:
                return ScheduleRootFragment.onChildFragmentAttached(this.fragment, (Fragment) obj);
        }
    }
}
