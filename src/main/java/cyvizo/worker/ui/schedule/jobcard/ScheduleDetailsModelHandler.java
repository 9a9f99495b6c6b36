/*
 * Binds a ScheduleDetailsFragment and a ScheduleModel to a one-argument callback that receives a
 * View and passes all three to one of two static methods chosen by $id.
 */
package cyvizo.worker.ui.schedule.jobcard;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.schedule.ScheduleModel;

public final /* synthetic */ class ScheduleDetailsModelHandler implements Function1 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleDetailsFragment fragment;
    public final /* synthetic */ ScheduleModel model;

    public /* synthetic */ ScheduleDetailsModelHandler(ScheduleDetailsFragment scheduleDetailsFragment, ScheduleModel scheduleModel, int i) {
        this.$id = i;
        this.fragment = scheduleDetailsFragment;
        this.model = scheduleModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both targets take the model before the fragment; any id other than 0 reaches
        // onAddressClick.
        switch (this.$id) {
            case 0:
                return ScheduleDetailsFragment.updateWorkplace$lambda$19$lambda$15$lambda$13(this.model, this.fragment, (View) obj);
            default:
                return ScheduleDetailsFragment.onAddressClick(this.model, this.fragment, (View) obj);
        }
    }
}
