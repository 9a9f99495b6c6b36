/*
 * Dispatches a single argument to one of three static methods of ScheduleChildFragment according
 * to $id, casting it to Date, ScheduleModel or ScheduleChildState, so each instance is tied to one
 * kind of argument.
 */
package cyvizo.worker.ui.schedule.child;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.schedule.ScheduleModel;
import cyvizo.worker.ui.schedule.child.models.ScheduleChildState;

public final /* synthetic */ class ScheduleChildHandler implements Function1 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleChildFragment fragment;

    public /* synthetic */ ScheduleChildHandler(ScheduleChildFragment scheduleChildFragment, int i) {
        this.$id = i;
        this.fragment = scheduleChildFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return ScheduleChildFragment.onDateSelected(this.fragment, (Date) obj);
            case 1:
                return ScheduleChildFragment.onScheduleClick(this.fragment, (ScheduleModel) obj);
            // Ids other than 0 and 1 expect a ScheduleChildState and pass it, along with the
            // fragment, to handleState$lambda$5.
            default:
                return ScheduleChildFragment.handleState$lambda$5(this.fragment, (ScheduleChildState) obj);
        }
    }
}
