/*
 * Wraps three no-argument ScheduleDetailsFragment static methods as Kotlin Function0 values, with
 * each instance picking one by $id and returning its result.
 */
package cyvizo.worker.ui.schedule.jobcard;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ScheduleDetailsSupplier implements Function0 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleDetailsFragment fragment;

    public /* synthetic */ ScheduleDetailsSupplier(ScheduleDetailsFragment scheduleDetailsFragment, int i) {
        this.$id = i;
        this.fragment = scheduleDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ScheduleDetailsFragment.onViewCreated$lambda$18$lambda$8(this.fragment);
            case 1:
                return ScheduleDetailsFragment.onLocationPermissionGranted(this.fragment);
            // Every id besides 0 and 1 calls onRefreshRequested, so an out-of-range id still
            // produces a call rather than an error.
            default:
                return ScheduleDetailsFragment.onRefreshRequested(this.fragment);
        }
    }
}
